/*
 * Clears the recently viewed jobs from both the cache and the in-memory list, then refreshes the
 * adapter. It swaps the list view for the empty layout and dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.RecentlyViewListActtivity;

public final class RecentlyViewClearListener implements OnClickListener {
	final RecentlyViewListActtivity activity;

	public RecentlyViewClearListener(final RecentlyViewListActtivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Removing the cached copy as well keeps it in step with the emptied list.
		activity.mCache.remove("jobListItems");
		RecentlyViewListActtivity.getJobList(activity).clear();
		RecentlyViewListActtivity.getAdapter(activity).notifyDataSetChanged();

		RecentlyViewListActtivity.getListView(activity).setVisibility(View.GONE);
		RecentlyViewListActtivity.getEmptyLayout(activity).setVisibility(
				View.VISIBLE);
		activity.myDialog.dismiss();
	}
}
