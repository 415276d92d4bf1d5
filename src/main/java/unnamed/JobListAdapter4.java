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
  int layoutResId = R.layout.chance_job_list_item;

  public JobListAdapter4(ChanceListActivity paramChanceListActivity, Context paramContext, List<JobListItem> paramList)
  {
    super(paramContext, R.layout.chance_job_list_item, paramList);
    this.activity = paramChanceListActivity;
    this.inflater = paramChanceListActivity.getLayoutInflater();
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    JobListItem localJobListItem = getItem(paramInt);
    if (paramView == null)
      paramView = this.inflater.inflate(this.layoutResId, paramViewGroup, false);
    TextView localTextView1 = (TextView)ViewHolder.get(paramView, R.id.tvDetailTime);
    ViewHolder.get(paramView, R.id.tvSalaryUnit);
    TextView localTextView3 = (TextView)ViewHolder.get(paramView, R.id.tvCompanyName);
    TextView localTextView4 = (TextView)ViewHolder.get(paramView, R.id.tvPositionName);
    TextView localTextView5 = (TextView)ViewHolder.get(paramView, R.id.tvHeadCount);
    TextView localTextView6 = (TextView)ViewHolder.get(paramView, R.id.tvSalary);
    TextView localTextView7 = (TextView)ViewHolder.get(paramView, R.id.tvDist);
    ImageView localImageView1 = (ImageView)ViewHolder.get(paramView, R.id.ivBonus);
    ImageView localImageView2 = (ImageView)ViewHolder.get(paramView, R.id.ivDoubleRest);
    ImageView localImageView3 = (ImageView)ViewHolder.get(paramView, R.id.ivEat);
    ImageView localImageView4 = (ImageView)ViewHolder.get(paramView, R.id.ivLive);
    ImageView localImageView5 = (ImageView)ViewHolder.get(paramView, R.id.ivFresh);
    ImageView localImageView6 = (ImageView)ViewHolder.get(paramView, R.id.ivInsure);
    ImageView localImageView7 = (ImageView)ViewHolder.get(paramView, R.id.ivPositionPhoto);
    ViewHolder.get(paramView, R.id.ivFlag);
    if (localJobListItem.job_id == null)
    {
      ChanceListActivity.refreshChanceList(this.activity);
      paramView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
      paramView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
      return paramView;
    }
    paramView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
    paramView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
    if (localJobListItem.icons != null)
    {
      if (TextUtils.isEmpty(localJobListItem.icons.is_bonus))
        localImageView1.setImageResource(R.drawable.s_bonus_grey);
      else
        localImageView1.setImageResource(R.drawable.s_bonus);
      if (TextUtils.isEmpty(localJobListItem.icons.res_time))
        localImageView2.setImageResource(R.drawable.s_double_rest_grey);
      else
        localImageView2.setImageResource(R.drawable.s_double_rest);
      if (TextUtils.isEmpty(localJobListItem.icons.meals))
        localImageView3.setImageResource(R.drawable.s_eat_grey);
      else
        localImageView3.setImageResource(R.drawable.s_eat);
      if (TextUtils.isEmpty(localJobListItem.icons.is_accommodation))
        localImageView4.setImageResource(R.drawable.s_live_grey);
      else
        localImageView4.setImageResource(R.drawable.s_live);
      if (TextUtils.isEmpty(localJobListItem.icons.work_experience_type))
        localImageView5.setImageResource(R.drawable.s_fresh_grey);
      else
        localImageView5.setImageResource(R.drawable.s_fresh);
      if (TextUtils.isEmpty(localJobListItem.icons.insurance))
        localImageView6.setImageResource(R.drawable.s_insure_grey);
      else
        localImageView6.setImageResource(R.drawable.s_insure);
    }
    else
    {
      localImageView1.setImageResource(R.drawable.s_bonus_grey);
      localImageView2.setImageResource(R.drawable.s_double_rest_grey);
      localImageView3.setImageResource(R.drawable.s_eat_grey);
      localImageView4.setImageResource(R.drawable.s_live_grey);
      localImageView5.setImageResource(R.drawable.s_fresh_grey);
      localImageView6.setImageResource(R.drawable.s_insure_grey);
    }
    localTextView4.setText(localJobListItem.job_title);
    localTextView3.setText(localJobListItem.title);
    localTextView6.setText(localJobListItem.sub_title);
    localTextView1.setText(localJobListItem.base_treatment);
    localTextView5.setText(new StringBuilder(String.valueOf(localJobListItem.head_count)).append("名").toString());
    localTextView7.setText(new StringBuilder(String.valueOf(localJobListItem.dist)).append(localJobListItem.dist_unit).toString());
    this.activity.imageLoader.displayImage(localJobListItem.logo, localImageView7, ChanceListActivity.getImageOptions(this.activity));
    return paramView;
  }
}
