/*
 * Supplies the rows of the first-level position category list. Each row shows its title; the row
 * at selectedPosition gets the highlight text color on page_weak_gray, the others black text on
 * main_gray, and every row's click goes to a JobPositionItemClickListener with its index.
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
import com.zenroro.xiaomei.bean.JobPositionListItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

//一级菜单栏
public final class JobPositionListAdapter extends ArrayAdapter<JobPositionListItem> {

	LayoutInflater inflater;
	int layoutResId = R.layout.listview_citydistrict;
    /**
     * -1 highlights no row; JobPositionItemClickListener sets the clicked index through
     * setSelectedPosition.
     */
    private int selectedPosition = -1;// 选中位置
	final JobListActivity activity;
	public JobPositionListAdapter(JobListActivity activity,Context context, List<JobPositionListItem> objects) {
		super(context, R.layout.listview_citydistrict, objects);
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

    /**
     * Stores the index only; the caller then calls notifyDataSetChanged so the visible rows redraw
     * with the new highlight.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
        JobPositionListItem JobPositionListItem = getItem(position);

		// initiate view
		View view = convertView;
		// Only a null convertView is inflated; a reused row gets its text, colors and listener
		// rewritten below.
		if (view == null) {
			view = inflater.inflate(layoutResId, parent, false);
		}

		// initiate view holders
		final TextView title = ViewHolder.get(view, R.id.citydistrict_title);
		final RelativeLayout item = ViewHolder.get(view, R.id.citydistrict_item);

		// bind view holders
        title.setText(JobPositionListItem.title);

		// bind various listeners
		if (position == selectedPosition) {
            item.setBackgroundColor(activity.getResources()
                    .getColor(R.color.page_weak_gray));
            title.setTextColor(activity.getResources()
					.getColor(R.color.module_header_bg));
		} else {
			title.setTextColor(activity.getResources().getColor(
					R.color.text_black));
			item.setBackgroundColor(activity.getResources().getColor(
					R.color.main_gray));
		}
		// The index goes with the listener because row 0 is handled apart and other rows use it to
		// look up their sub list.
		item.setOnClickListener(new JobPositionItemClickListener(this, position, JobPositionListItem));
		return view;	
	}
}
