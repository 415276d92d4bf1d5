/*
 * Binds JobListItem entries into rows of a ColectPositionView list. Each row shows the title,
 * subtitles, pay and unit, head count, distance, logo and six benefit icons. The owner supplies
 * the activity context, image loader and display options. Each row gets click and long-click
 * listeners bound to its item; these reach back through the owner to open the detail screen or
 * confirm deletion.
 */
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
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class JobListAdapter3 extends ArrayAdapter<JobListItem> {
    int layoutRes = R.layout.job_list_item;
    LayoutInflater inflater;
    final ColectPositionView owner;

    public JobListAdapter3(ColectPositionView colectPositionView, Context context, List<JobListItem> list) {
        super(context, R.layout.job_list_item, list);
        owner = colectPositionView;
        // The context must be an Activity, or the cast throws.
        this.inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final JobListItem jobListItem = getItem(position);
        // Recycles rows; only a null convertView is inflated, and it is not attached to parent
        // because the list adds it.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutRes, parent, false);
        }
        TextView nameView = (TextView) ViewHolder.get(convertView, R.id.tvPositionName);
        TextView countView = (TextView) ViewHolder.get(convertView, R.id.tvHeadCount);
        TextView salaryView = (TextView) ViewHolder.get(convertView, R.id.tvDetailTime);
        TextView salaryTypeView = (TextView) ViewHolder.get(convertView, R.id.tvSalaryUnit);
        TextView otherSalary = (TextView) ViewHolder.get(convertView, R.id.tvCompanyName);

        TextView merInfo = (TextView) ViewHolder.get(convertView, R.id.tvSalary);
        TextView distance = (TextView) ViewHolder.get(convertView, R.id.tvDist);
        ImageView jiangjinIcon = (ImageView) ViewHolder.get(convertView, R.id.ivBonus);
        ImageView timeIcon = (ImageView) ViewHolder.get(convertView, R.id.ivDoubleRest);
        ImageView mealIcon = (ImageView) ViewHolder.get(convertView, R.id.ivEat);
        ImageView zhuzhuIcon = (ImageView) ViewHolder.get(convertView, R.id.ivLive);
        ImageView workExpIcon = (ImageView) ViewHolder.get(convertView, R.id.ivFresh);
        ImageView forSendIcon = (ImageView) ViewHolder.get(convertView, R.id.ivInsure);
        ImageView logoIcon = (ImageView) ViewHolder.get(convertView, R.id.ivPositionPhoto);
        TextView extraInfo = (TextView) ViewHolder.get(convertView, R.id.tvFlag);
        // Each benefit icon is coloured when its flag string is non-empty and grey when it is null
        // or empty. A null icons object greys all six. Every branch sets an image, so a recycled
        // row never keeps icons from an earlier item.
        if (jobListItem.icons != null) {
            if (TextUtils.isEmpty(jobListItem.icons.is_bonus)) {
                jiangjinIcon.setImageResource(R.drawable.s_bonus_grey);
            } else {
                jiangjinIcon.setImageResource(R.drawable.s_bonus);
            }
            if (TextUtils.isEmpty(jobListItem.icons.res_time)) {
                timeIcon.setImageResource(R.drawable.s_double_rest_grey);
            } else {
                timeIcon.setImageResource(R.drawable.s_double_rest);
            }
            if (TextUtils.isEmpty(jobListItem.icons.meals)) {
                mealIcon.setImageResource(R.drawable.s_eat_grey);
            } else {
                mealIcon.setImageResource(R.drawable.s_eat);
            }
            if (TextUtils.isEmpty(jobListItem.icons.is_accommodation)) {
                zhuzhuIcon.setImageResource(R.drawable.s_live_grey);
            } else {
                zhuzhuIcon.setImageResource(R.drawable.s_live);
            }
            if (TextUtils.isEmpty(jobListItem.icons.work_experience_type)) {
                workExpIcon.setImageResource(R.drawable.s_fresh_grey);
            } else {
                workExpIcon.setImageResource(R.drawable.s_fresh);
            }
            if (TextUtils.isEmpty(jobListItem.icons.insurance)) {
                forSendIcon.setImageResource(R.drawable.s_insure_grey);
            } else {
                forSendIcon.setImageResource(R.drawable.s_insure);
            }
        } else {
            jiangjinIcon.setImageResource(R.drawable.s_bonus_grey);
            timeIcon.setImageResource(R.drawable.s_double_rest_grey);
            mealIcon.setImageResource(R.drawable.s_eat_grey);
            zhuzhuIcon.setImageResource(R.drawable.s_live_grey);
            workExpIcon.setImageResource(R.drawable.s_fresh_grey);
            forSendIcon.setImageResource(R.drawable.s_insure_grey);
        }
        // Labels follow the view ids, not the local names: job_title goes to tvPositionName, title
        // to tvCompanyName, sub_title to tvSalary, and the unit to tvSalaryUnit.
        nameView.setText(jobListItem.job_title);
        otherSalary.setText(jobListItem.title);
        merInfo.setText(jobListItem.sub_title);
        salaryTypeView.setText(jobListItem.base_treatment_unit);
        // A base_treatment of 150 shows "150元", and a head_count of 3 shows "3名".
        salaryView.setText(String.valueOf(jobListItem.base_treatment) + "元");
        countView.setText(String.valueOf(jobListItem.head_count) + "名");
        distance.setText(String.valueOf(jobListItem.dist) + jobListItem.dist_unit);
        // The flag view is made visible on every bind.
        extraInfo.setVisibility(View.VISIBLE);
        ColectPositionView.getImageLoader(this.owner).displayImage(jobListItem.logo, logoIcon, ColectPositionView.getImageOptions(this.owner));
        RelativeLayout relativeLayout = (RelativeLayout) ViewHolder.get(convertView, R.id.llShowContent);
        // Fresh listeners are attached on each bind so that a recycled row acts on its current
        // item and position, not the one it showed before.
        relativeLayout.setOnClickListener(new JobItemClickListener2(this, jobListItem));
        relativeLayout.setOnLongClickListener(new JobItemLongClickListener(this, position, jobListItem));

        return convertView;
    }
}
