/*
 * Switches the course list screen to its first page: the pager scrolls smoothly to index 0 and tab
 * 0 is marked as selected.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CourseListActtivity;

public final class CourseListJobTabListener implements
		android.view.View.OnClickListener {
	final CourseListActtivity activity;

	public CourseListJobTabListener(
			CourseListActtivity courseListActtivity) {
		activity = courseListActtivity;
	}

	public final void onClick(View view) {
		CourseListActtivity.getViewPager(activity).setCurrentItem(0, true);
		CourseListActtivity.selectTab(activity, 0);
	}
}
