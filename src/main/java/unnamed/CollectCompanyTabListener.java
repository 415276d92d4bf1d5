/*
 * Switches the collection screen to its company page: the pager scrolls smoothly to index 1 and
 * tab 1 is marked as selected.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CollectActivity;

public final class CollectCompanyTabListener implements
		android.view.View.OnClickListener {
	final CollectActivity activity;

	public CollectCompanyTabListener(CollectActivity collectactivity) {
		activity = collectactivity;
	}

	public final void onClick(View view) {
		CollectActivity.getViewPager(activity).setCurrentItem(1, true);
		CollectActivity.selectTab(activity, 1);
	}
}
