/*
 * Opens or closes one help entry when its title is tapped. It shows or hides the child layout and
 * recolours the title row and button directly. Open state lives in each item's isShow flag in the
 * help fragment's item list, plus a fragment-wide selected index. When a different entry was
 * selected before, its flag is cleared and the fragment's adapter redraws. HelpListAdapter.getView
 * then rebinds every visible row from the flags, so opening one entry closes the one opened
 * before.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.bean.HelpSecondItem;
import com.zenroro.xiaomei.fragment.HelpFragment;
import com.zenroro.xiaomei.x.R;

final class HelpItemClickListener implements View.OnClickListener
{
    private final HelpSecondItem localHelp;
    private final int paramInt;
    private final LinearLayout localLinearLayout;
    private final LinearLayout item_title;
    private final Button parent_title_button;
    HelpListAdapter adapter;
    
    HelpItemClickListener(HelpListAdapter listAdapter, HelpSecondItem item, int position, LinearLayout childLayout, LinearLayout item_title2, Button parent_title)
    {
    	adapter = listAdapter;
        localHelp = item;
        paramInt = position;
        localLinearLayout = childLayout;
        item_title = item_title2;
        parent_title_button = parent_title;
    }

    public final void onClick(View v)
    {
    	if (localHelp.isShow) {
    		((HelpSecondItem)HelpFragment.getItems(adapter.fragment).get(paramInt)).isShow = false;
			localLinearLayout.setVisibility(View.GONE);
			// Closed rows use this raw color resource id, the same one HelpListAdapter uses for
			// rows whose isShow is false, so the two must be changed together.
			item_title.setBackgroundColor(this.adapter.fragment.context.getResources().getColor(2131296336));
			parent_title_button.setBackgroundColor(this.adapter.fragment.context.getResources().getColor(2131296336));
		} else {
			item_title.setBackgroundColor(this.adapter.fragment.context.getResources().getColor(R.color.table_inner_border_color));
			parent_title_button.setBackgroundColor(this.adapter.fragment.context.getResources().getColor(R.color.table_inner_border_color));
			((HelpSecondItem)HelpFragment.getItems(adapter.fragment).get(paramInt)).isShow = true;
			localLinearLayout.setVisibility(View.VISIBLE);
        }
		// collapse the previously expanded item
		if (HelpFragment.getSelectedIndex(adapter.fragment) != paramInt) {
			((HelpSecondItem)HelpFragment.getItems(adapter.fragment).get(HelpFragment.getSelectedIndex(adapter.fragment))).isShow = false;
			// Runs only when another entry was selected before. Tapping the same entry again has
			// already updated its own views above, so no redraw is needed.
			HelpFragment.getAdapter(adapter.fragment).notifyDataSetChanged();
		}
		// Saved after the comparison, so the next tap on a different entry can find and close this
		// one.
		HelpFragment.setSelectedIndex(adapter.fragment, paramInt);
    }
}
