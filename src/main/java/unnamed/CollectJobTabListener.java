/*
 * Switches the collection screen to its job page: the pager scrolls smoothly to index 0 and tab 0
 * is marked as selected.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CollectActivity;

public final class CollectJobTabListener implements
		android.view.View.OnClickListener {
	final CollectActivity activity;

	public CollectJobTabListener(CollectActivity collectactivity) {
		activity = collectactivity;
	}

	public final void onClick(View view) {
		CollectActivity.getViewPager(activity).setCurrentItem(0, true);
		CollectActivity.selectTab(activity, 0);
	}
}
