/*
 * Prepares a menu item for sharing. It reuses the item's ShareActionProvider or creates a new one,
 * and points it at the builder's share intent. Items without a submenu also get a chooser intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ShareCompat.IntentBuilder;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.widget.ShareActionProvider;

public class ShareMenuItemHelper extends ShareHelperBase {
    @Override
    public final void prepareShareMenu(MenuItem menuItem, IntentBuilder params) {
        Activity from = params.getActivity();
        Intent shareIntent = params.getIntent();
        ShareActionProvider actionProvider;
        ActionProvider itemProvider = menuItem.getActionProvider();
        if (!(itemProvider instanceof ShareActionProvider)) {
            actionProvider = new ShareActionProvider(from);
        } else {
            actionProvider = (ShareActionProvider) itemProvider;
        }
        // The history file name is per activity class, so each activity keeps its own share
        // history.
        actionProvider.setShareHistoryFileName(".sharecompat_" + from.getClass().getName());
        actionProvider.setShareIntent(shareIntent);
        menuItem.setActionProvider(actionProvider);
        // Items with a submenu keep whatever intent they already had.
        if (isLeafItem(menuItem)) {
            menuItem.setIntent(params.createChooserIntent());
        }
    }

    // Only items without a submenu get the chooser intent
    boolean isLeafItem(MenuItem menuItem) {
        return !menuItem.hasSubMenu();
    }
}
