/*
 * Closes the course list screen on click by finishing the activity passed in at construction.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CourseListActtivity;

public final class CourseListBackListener implements
		android.view.View.OnClickListener {
	final CourseListActtivity activity;

	public CourseListBackListener(
			CourseListActtivity courseListActtivity) {
		activity = courseListActtivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
