/*
 * List adapter for work experience entries. Each row shows the item's title and company name. A
 * long press on the row's root layout opens a delete dialog through
 * WorkExperienceLongClickListener, which keeps the row's position and item for the delete request.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.WorkExperienceListActivity;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class WorkExperienceAdapter extends ArrayAdapter<WorkExperienceListItem>
{

    public WorkExperienceAdapter(WorkExperienceListActivity workexperiencelistactivity, Context context, List list)
    {
        super(context, R.layout.work_experience_list_item, list);
        itemLayoutId = R.layout.work_experience_list_item;
        activity = workexperiencelistactivity;
        // The inflater comes from the activity, not from the context argument, which only the
        // superclass uses.
        inflater = activity.getLayoutInflater();
    }

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
    {
        WorkExperienceListItem workexperiencelistitem = getItem(i);
        // A given row view is reused; only a null one is inflated.
        if(view == null)
            view = inflater.inflate(itemLayoutId, viewgroup, false);
        TextView textview = (TextView)ViewHolder.get(view, R.id.tvTitle);
        RelativeLayout relativelayout = (RelativeLayout)ViewHolder.get(view, R.id.rlExperienceListRoot);
        TextView textview1 = (TextView)ViewHolder.get(view, R.id.tvWorkplace);
        textview.setText(workexperiencelistitem.title);
        textview1.setText(workexperiencelistitem.company_name);
        // Replaced on every bind, so a recycled row carries its current position and item.
        relativelayout.setOnLongClickListener(new WorkExperienceLongClickListener(this, i, workexperiencelistitem));
        return view;
    }

    LayoutInflater inflater;
    int itemLayoutId;
    final WorkExperienceListActivity activity;
}
