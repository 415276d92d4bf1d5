/*
 * Binds each JobListItem to a row inflated from one layout, and reuses the recycled row when the
 * list passes one. The row's views are found through ViewHolder on every call. The logo goes
 * through the fragment's imageLoader with the fragment's ad display options, so the fragment's
 * loader must exist before any row is drawn.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

/**
 * Rows of the nearby jobs: position, titles, pay, head count, distance and the applied flag.
 * Taps are handled by NearJobItemClickListener on the list.
 */
public final class NearJobAdapter extends ArrayAdapter<JobListItem> {

	/**
	 * Gives the imageLoader and the display options used for each row's logo.
	 */
	final FindJobFragmentOld fragment;
	LayoutInflater inflater;
	/**
	 * The same layout is given to the super constructor, but getView inflates it itself instead of
	 * using ArrayAdapter's default row building.
	 */
	int layoutResId = R.layout.job_list_item_fragment;

	public NearJobAdapter(FindJobFragmentOld fragment, Activity activity, List<JobListItem> objects) {
		super(activity, R.layout.job_list_item_fragment, objects);
		this.fragment = fragment;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		JobListItem bean = getItem(position);
		// Inflates only when no recycled row is given. A reused row keeps its old texts until they
		// are overwritten below, so every field must be set on each call.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		TextView tvSalaryUnit = ViewHolder.get(convertView, R.id.tvSalaryUnit);
		TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
		TextView tvSubtitle = ViewHolder.get(convertView, R.id.tvSubtitle);
		TextView tvtitle = ViewHolder.get(convertView, R.id.tvtitle);
		TextView tvPositionName = ViewHolder.get(convertView, R.id.tvPositionName);
		TextView tvHeadCount = ViewHolder.get(convertView, R.id.tvHeadCount);
		TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);
		ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);
		TextView tvFlag = ViewHolder.get(convertView, R.id.tvFlag);

		fragment.imageLoader.displayImage(bean.logo, ivPositionPhoto, FindJobFragmentOld.getAdOptions(fragment));
		tvPositionName.setText(bean.job_title);
		tvtitle.setText(bean.title);
		tvSubtitle.setText(bean.sub_title);
		tvSalaryUnit.setText(bean.base_treatment_unit);
		tvSalary.setText(bean.base_treatment);
		// Appends "名" to the head count, so a head count of 3 shows "3名".
		tvHeadCount.setText(bean.head_count + "名");
		tvDist.setText(bean.dist + bean.dist_unit);
		// Both states must be set because rows are recycled: a row that last showed an applied job
		// would otherwise keep the flag. The flag shows only when is_apply is 1.
		tvFlag.setVisibility(bean.is_apply == 1 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
