/*
 * Opens the topic list for a tapped course, passing its course_id and title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.zenroro.xiaomei.TopicListActtivity;
import com.zenroro.xiaomei.bean.CourseListItem;
import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class CourseItemClickListener extends Object implements AdapterView.OnItemClickListener {
	final AcademyFragment fragment;

	public CourseItemClickListener(AcademyFragment academyFragment) {
		this.fragment = academyFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Reading the item through the AdapterView's own adapter keeps the position matched to the
		// clicked row, even when the list wraps its adapter.
		Adapter adapter = adapterView.getAdapter();
		CourseListItem item = (CourseListItem) adapter.getItem(position);
		Intent intent = new Intent(fragment.activity, TopicListActtivity.class);
		intent.putExtra("courseId", item.course_id);
		intent.putExtra("title", item.title);
		fragment.startActivity(intent);
	}

}
