/*
 * Deletes the job at the position fixed when this listener was built, then writes the remaining
 * list back to the cache under "jobListItems". When the last item goes, the list view is hidden
 * and the empty layout is shown. The dialog is dismissed each time.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.RecentlyViewListActtivity;

import java.io.Serializable;

public final class RecentlyViewDeleteListener implements OnClickListener {
	final RecentlyViewListActtivity activity;

	private final int position;

	public RecentlyViewDeleteListener(final RecentlyViewListActtivity activity,
			final int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		// position must still be below the list size at click time; for example, 3 in a list of 3
		// throws.
		RecentlyViewListActtivity.getJobList(activity).remove(position);
		RecentlyViewListActtivity.getAdapter(activity).notifyDataSetChanged();

		// The cast needs the list object to be Serializable for the cache to store it.
		activity.mCache.put("jobListItems", (Serializable) RecentlyViewListActtivity
				.getJobList(activity));
		if (RecentlyViewListActtivity.getJobList(activity).size() <= 0) {
			RecentlyViewListActtivity.getListView(activity).setVisibility(
					View.GONE);
			RecentlyViewListActtivity.getEmptyLayout(activity).setVisibility(
					View.VISIBLE);
		}
		activity.myDialog.dismiss();
	}
}
