/*
 * Keeps the course list screen's cursor and tab header in step with its pager. For each page
 * selection it slides the cursor, selects the tab, then stores the selected index.
 */
package unnamed;

import com.zenroro.xiaomei.CourseListActtivity;

public final class CourseListPageChangeListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {

	final CourseListActtivity activity;

	public CourseListPageChangeListener(CourseListActtivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int i) {
	}

	public void onPageScrolled(int i, float f, int j) {
	}

	public void onPageSelected(int i) {
		try {
			switch (i) {
			case 0:
				// Selecting page 0 always slides the cursor from the page width back to 0.
				CourseListActtivity.slideCursor(activity, CourseListActtivity.getPageWidth(activity), 0);
				CourseListActtivity.selectTab(activity, 0);
				break;
			case 1:
				// Page 1 slides the cursor only when the stored index is lower, that is on a
				// forward move. Other indices only update the stored index.
				if (CourseListActtivity.getCurrentIndex(activity) < i) {
					CourseListActtivity.slideCursor(activity, CourseListActtivity.getCursorOffset(activity), 
							CourseListActtivity.getPageWidth(activity));
				}
				CourseListActtivity.selectTab(activity, 1);
				break;
			default:
				break;

			}
			CourseListActtivity.setCurrentIndex(activity, i);
		} catch (Exception exception) {
		}
	}
}
