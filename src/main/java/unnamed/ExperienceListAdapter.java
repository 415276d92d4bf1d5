/*
 * Binds the work-experience items to rows showing title, company name and join date. Each row's
 * main layout gets a tap listener, which opens or returns the item, and a long-press listener,
 * which asks to delete it. Rows come from one layout and are recycled through convertView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.ExperienceListActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class ExperienceListAdapter extends ArrayAdapter<WorkExperienceListItem> {
    /**
     * The row listeners reach the owning list activity through this field, for dialogs, results
     * and starting screens.
     */
    final ExperienceListActivity activity;
    LayoutInflater inflater;
    int itemLayoutId = R.layout.work_experience_list_item;

    public ExperienceListAdapter(ExperienceListActivity activity, Context context, List<WorkExperienceListItem> objects) {
        super(context, R.layout.work_experience_list_item, objects);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        WorkExperienceListItem item = getItem(position);

        // Inflate only when no recycled row is supplied; passing false keeps the parent from
        // attaching the row itself, as ListView requires.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
        }

        TextView positionName = ViewHolder.get(convertView, R.id.tv_item_employ_experience_name);
        TextView companyName = ViewHolder.get(convertView, R.id.tv_item_employ_experience_company_name);
        TextView startTime = ViewHolder.get(convertView, R.id.tv_item_employ_experience_start_time);
        RelativeLayout rlMain = ViewHolder.get(convertView, R.id.rl_item_employ_experience_main);

        positionName.setText(item.title);
        companyName.setText(item.company_name);
        startTime.setText(item.in_company_date);

        // Listeners are rebuilt on every bind, so a recycled row always refers to its current item
        // and position.
        rlMain.setOnClickListener(new ExperienceItemClickListener(this, item));
        rlMain.setOnLongClickListener(new ExperienceItemLongClickListener(this, position, item));
        return convertView;
    }
}
