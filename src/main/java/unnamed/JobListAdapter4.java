/*
 * Binds job items to rows of the opportunity list. A normal row shows a job's title, company,
 * salary, treatment, head count, distance, logo and six benefit icons. An item with no job_id is
 * shown as a loading row and asks the activity to refresh the list. Each benefit icon shows a
 * coloured or a grey drawable, chosen by whether its field in the item's icons object is empty.
 * The logo is loaded through the activity's image loader with the activity's display options.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.ChanceListActivity;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class JobListAdapter4 extends ArrayAdapter<JobListItem>
{
  final ChanceListActivity activity;
  LayoutInflater inflater;
  /**
   * Item layout inflated for new rows; the same id is also handed to the superclass constructor.
   */
  int layoutResId = R.layout.chance_job_list_item;

  public JobListAdapter4(ChanceListActivity activity, Context context, List<JobListItem> items)
  {
    super(context, R.layout.chance_job_list_item, items);
    this.activity = activity;
    this.inflater = activity.getLayoutInflater();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    JobListItem job = getItem(position);
    // The list passes null when it has no row to recycle; inflating with attach set to false
    // leaves adding the row to the list itself.
    if (convertView == null)
      convertView = this.inflater.inflate(this.layoutResId, parent, false);
    TextView treatmentView = (TextView)ViewHolder.get(convertView, R.id.tvDetailTime);
    ViewHolder.get(convertView, R.id.tvSalaryUnit);
    TextView companyNameView = (TextView)ViewHolder.get(convertView, R.id.tvCompanyName);
    TextView jobTitleView = (TextView)ViewHolder.get(convertView, R.id.tvPositionName);
    TextView headCountView = (TextView)ViewHolder.get(convertView, R.id.tvHeadCount);
    TextView salaryView = (TextView)ViewHolder.get(convertView, R.id.tvSalary);
    TextView distanceView = (TextView)ViewHolder.get(convertView, R.id.tvDist);
    ImageView bonusIcon = (ImageView)ViewHolder.get(convertView, R.id.ivBonus);
    ImageView doubleRestIcon = (ImageView)ViewHolder.get(convertView, R.id.ivDoubleRest);
    ImageView mealsIcon = (ImageView)ViewHolder.get(convertView, R.id.ivEat);
    ImageView lodgingIcon = (ImageView)ViewHolder.get(convertView, R.id.ivLive);
    ImageView freshIcon = (ImageView)ViewHolder.get(convertView, R.id.ivFresh);
    ImageView insuranceIcon = (ImageView)ViewHolder.get(convertView, R.id.ivInsure);
    ImageView logoView = (ImageView)ViewHolder.get(convertView, R.id.ivPositionPhoto);
    ViewHolder.get(convertView, R.id.ivFlag);
    // An item without job_id stands for the loading row. Each time it is bound, refreshChanceList
    // is called and only the loading area is shown.
    if (job.job_id == null)
    {
      ChanceListActivity.refreshChanceList(this.activity);
      convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
      convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
      return convertView;
    }
    // Both visibilities are set again for real jobs, because a recycled row may last have been the
    // loading row.
    convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
    convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
    // A field with any non-empty text shows the coloured icon, and a null or empty field shows the
    // grey one.
    if (job.icons != null)
    {
      if (TextUtils.isEmpty(job.icons.is_bonus))
        bonusIcon.setImageResource(R.drawable.s_bonus_grey);
      else
        bonusIcon.setImageResource(R.drawable.s_bonus);
      if (TextUtils.isEmpty(job.icons.res_time))
        doubleRestIcon.setImageResource(R.drawable.s_double_rest_grey);
      else
        doubleRestIcon.setImageResource(R.drawable.s_double_rest);
      if (TextUtils.isEmpty(job.icons.meals))
        mealsIcon.setImageResource(R.drawable.s_eat_grey);
      else
        mealsIcon.setImageResource(R.drawable.s_eat);
      if (TextUtils.isEmpty(job.icons.is_accommodation))
        lodgingIcon.setImageResource(R.drawable.s_live_grey);
      else
        lodgingIcon.setImageResource(R.drawable.s_live);
      if (TextUtils.isEmpty(job.icons.work_experience_type))
        freshIcon.setImageResource(R.drawable.s_fresh_grey);
      else
        freshIcon.setImageResource(R.drawable.s_fresh);
      if (TextUtils.isEmpty(job.icons.insurance))
        insuranceIcon.setImageResource(R.drawable.s_insure_grey);
      else
        insuranceIcon.setImageResource(R.drawable.s_insure);
    }
    else
    {
      // With no icons object every benefit shows grey, which also replaces coloured icons left on
      // a recycled row.
      bonusIcon.setImageResource(R.drawable.s_bonus_grey);
      doubleRestIcon.setImageResource(R.drawable.s_double_rest_grey);
      mealsIcon.setImageResource(R.drawable.s_eat_grey);
      lodgingIcon.setImageResource(R.drawable.s_live_grey);
      freshIcon.setImageResource(R.drawable.s_fresh_grey);
      insuranceIcon.setImageResource(R.drawable.s_insure_grey);
    }
    jobTitleView.setText(job.job_title);
    companyNameView.setText(job.title);
    salaryView.setText(job.sub_title);
    treatmentView.setText(job.base_treatment);
    // The head count is followed by the counter 名, so 5 shows as 5名.
    headCountView.setText(new StringBuilder(String.valueOf(job.head_count)).append("名").toString());
    // Distance and unit are joined with no space, so a distance of 1.2 with unit km shows 1.2km; a
    // null unit shows as the text null.
    distanceView.setText(new StringBuilder(String.valueOf(job.dist)).append(job.dist_unit).toString());
    this.activity.imageLoader.displayImage(job.logo, logoView, ChanceListActivity.getImageOptions(this.activity));
    return convertView;
  }
}
