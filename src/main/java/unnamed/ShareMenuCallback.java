/*
 * Contract for preparing a share menu item with an intent builder and for building share text.
 */
package unnamed;

import android.support.v4.app.ShareCompat.IntentBuilder;
import android.view.MenuItem;

public abstract interface ShareMenuCallback{
	public abstract void prepareShareMenu(MenuItem menuItem, IntentBuilder shareIntent);
	public abstract String buildShareText(CharSequence input) ;
}
