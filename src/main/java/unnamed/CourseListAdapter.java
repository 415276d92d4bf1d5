/*
 * Binds course items to rows of the academy list layout. Recycled rows are reused, and each row
 * gets a title, a description and a logo loaded through the fragment's image loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.CourseListItem;
import com.zenroro.xiaomei.fragment.AcademyFragment;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class CourseListAdapter extends ArrayAdapter<CourseListItem> {
	final AcademyFragment fragment;
	int layoutResId = R.layout.academy_list_item;
	LayoutInflater inflater;

	public CourseListAdapter(AcademyFragment aFragment, Context context, List objects) {
		super(context, R.layout.academy_list_item, objects);
		this.fragment = aFragment;
		// The inflater comes from the fragment's activity, so the adapter must be built while that
		// activity is set.
		this.inflater = fragment.activity.getLayoutInflater();
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CourseListItem courseListItem = this.getItem(position);
		if (convertView == null) {
			// A row is inflated only when none is recycled. Passing the parent with false gives
			// the row the parent's layout params without attaching it.
			convertView = this.inflater.inflate(this.layoutResId, parent, false);
		}

		TextView title = ViewHolder.get(convertView, R.id.tvAcademyTitle);
		TextView description = ViewHolder.get(convertView, R.id.tvAcademyDes);
		ImageView logo = ViewHolder.get(convertView, R.id.ivAcademyContentIcon);
		title.setText(courseListItem.title);
		description.setText(courseListItem.description);
		// Every bind issues an image request for the current item's logo, including binds of
		// recycled rows.
		fragment.imageLoader.displayImage(courseListItem.logo, logo, AcademyFragment.getImageOptions(fragment));
		return convertView;
	}

}
