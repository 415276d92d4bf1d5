/*
 * Supplies the rows of the second-level position list, reusing the district sub-list layout and
 * its view ids. Each row shows position_title and gets a JobPositionDetailClickListener that hands
 * the item to the owning JobListActivity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.JobPositionListDetailItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

//二级菜单栏
public final class JobPositionDetailListAdapter extends ArrayAdapter<JobPositionListDetailItem> {

	LayoutInflater inflater;
	int layoutResId = R.layout.listview_citydistrict_sub;
    /**
     * -1 never equals a row index, so at this value every row takes the black unselected text
     * color.
     */
    private int selectedPosition = -1;// 选中位置
	final JobListActivity activity;
	public JobPositionDetailListAdapter(JobListActivity activity,Context context, List<JobPositionListDetailItem> objects) {
		super(context, R.layout.listview_citydistrict_sub, objects);
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

    @Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
        JobPositionListDetailItem JobPositionListDetailItem = getItem(position);
		// initiate view
		View view = convertView;
		// Only a null convertView is inflated; a recycled row is rebound in full below.
		if (view == null) {
			view = inflater.inflate(layoutResId, parent, false);
		}

		// initiate view holders
		final TextView title = ViewHolder.get(view, R.id.citydistrict_title);
		final RelativeLayout item = ViewHolder.get(view, R.id.citydistrict_item);

		// bind view holders
        title.setText(JobPositionListDetailItem.position_title);

		// bind various listeners
		if (position == selectedPosition) {
            // Both branches set the same page_weak_gray background, so only the title color tells
            // a selected row apart.
            item.setBackgroundColor(activity.getResources()
					.getColor(R.color.page_weak_gray));
            title.setTextColor(activity.getResources()
					.getColor(R.color.module_header_bg));
		} else {
			
			title.setTextColor(activity.getResources().getColor(
					R.color.text_black));
            item.setBackgroundColor(activity.getResources()
					.getColor(R.color.page_weak_gray));
		}
		// A new listener per bind, so a recycled row reports its current item rather than the one
		// it showed before.
		item.setOnClickListener(new JobPositionDetailClickListener(this, JobPositionListDetailItem));

		return view;	
	}
}
