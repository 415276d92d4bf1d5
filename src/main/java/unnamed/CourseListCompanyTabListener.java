/*
 * Switches the course list screen to its second page: the pager scrolls smoothly to index 1 and
 * tab 1 is marked as selected.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CourseListActtivity;

public final class CourseListCompanyTabListener implements
		android.view.View.OnClickListener {
	final CourseListActtivity activity;

	public CourseListCompanyTabListener(
			CourseListActtivity courseListActtivity) {
		activity = courseListActtivity;
	}

	public final void onClick(View view) {
		CourseListActtivity.getViewPager(activity).setCurrentItem(1, true);
		CourseListActtivity.selectTab(activity, 1);
	}
}
