package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.ColectPositionView;

import java.util.List;

/**
 * Rows of the saved-positions list; a tap opens the job, a long press asks to delete it.
 */
public final class JobListAdapter3 extends ArrayAdapter<JobListItem> {
    /**
     * Must be the same layout passed to super.
     */
    int layoutRes = 2130903151;
    LayoutInflater inflater;
    final ColectPositionView owner;

    public JobListAdapter3(ColectPositionView colectPositionView, Context context, List<JobListItem> list) {
        super(context, 2130903151, list);
        owner = colectPositionView;
        // The context must be an Activity, or this cast fails.
        this.inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final JobListItem jobListItem = getItem(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutRes, parent, false);
        }
        TextView nameView = (TextView) ViewHolder.get(convertView, 2131099827);
        TextView countView = (TextView) ViewHolder.get(convertView, 2131099826);
        TextView salaryView = (TextView) ViewHolder.get(convertView, 2131099828);
        TextView salaryTypeView = (TextView) ViewHolder.get(convertView, 2131099837);
        TextView otherSalary = (TextView) ViewHolder.get(convertView, 2131099838);

        TextView merInfo = (TextView) ViewHolder.get(convertView, 2131099836);
        TextView distance = (TextView) ViewHolder.get(convertView, 2131099841);
        ImageView jiangjinIcon = (ImageView) ViewHolder.get(convertView, 2131099830);
        ImageView timeIcon = (ImageView) ViewHolder.get(convertView, 2131099834);
        ImageView mealIcon = (ImageView) ViewHolder.get(convertView, 2131099831);
        ImageView zhuzhuIcon = (ImageView) ViewHolder.get(convertView, 2131099832);
        ImageView workExpIcon = (ImageView) ViewHolder.get(convertView, 2131099833);
        ImageView forSendIcon = (ImageView) ViewHolder.get(convertView, 2131099835);
        ImageView logoIcon = (ImageView) ViewHolder.get(convertView, 2131099824);
        TextView extraInfo = (TextView) ViewHolder.get(convertView, 2131099839);
        // Each icon shows one image when its field is empty and the other when it is set.
        if (jobListItem.icons != null) {
            if (TextUtils.isEmpty(jobListItem.icons.is_bonus)) {
                jiangjinIcon.setImageResource(2130837847);
            } else {
                jiangjinIcon.setImageResource(2130837846);
            }
            if (TextUtils.isEmpty(jobListItem.icons.res_time)) {
                timeIcon.setImageResource(2130837849);
            } else {
                timeIcon.setImageResource(2130837848);
            }
            if (TextUtils.isEmpty(jobListItem.icons.meals)) {
                mealIcon.setImageResource(2130837851);
            } else {
                mealIcon.setImageResource(2130837850);
            }
            if (TextUtils.isEmpty(jobListItem.icons.is_accommodation)) {
                zhuzhuIcon.setImageResource(2130837857);
            } else {
                zhuzhuIcon.setImageResource(2130837856);
            }
            if (TextUtils.isEmpty(jobListItem.icons.work_experience_type)) {
                workExpIcon.setImageResource(2130837853);
            } else {
                workExpIcon.setImageResource(2130837852);
            }
            if (TextUtils.isEmpty(jobListItem.icons.insurance)) {
                forSendIcon.setImageResource(2130837855);
            } else {
                forSendIcon.setImageResource(2130837854);
            }
        } else {
            jiangjinIcon.setImageResource(2130837847);
            timeIcon.setImageResource(2130837849);
            mealIcon.setImageResource(2130837851);
            zhuzhuIcon.setImageResource(2130837857);
            workExpIcon.setImageResource(2130837853);
            forSendIcon.setImageResource(2130837855);
        }
        nameView.setText(jobListItem.job_title);
        otherSalary.setText(jobListItem.title);
        merInfo.setText(jobListItem.sub_title);
        salaryTypeView.setText(jobListItem.base_treatment_unit);
        // Adds a unit suffix, e.g. base_treatment 15 shows as "15元" and head_count 3 as "3名".
        salaryView.setText(String.valueOf(jobListItem.base_treatment) + "元");
        countView.setText(String.valueOf(jobListItem.head_count) + "名");
        distance.setText(String.valueOf(jobListItem.dist) + jobListItem.dist_unit);
        // 0 is View.VISIBLE.
        extraInfo.setVisibility(0);
        ColectPositionView.getImageLoader(this.owner).displayImage(jobListItem.logo, logoIcon, ColectPositionView.getImageOptions(this.owner));
        RelativeLayout relativeLayout = (RelativeLayout) ViewHolder.get(convertView, 2131099822);
        // Listeners are made anew on every bind, so a recycled row acts on its current item.
        relativeLayout.setOnClickListener(new JobItemClickListener2(this, jobListItem));
        relativeLayout.setOnLongClickListener(new JobItemLongClickListener(this, position, jobListItem));

        return convertView;
    }
}
