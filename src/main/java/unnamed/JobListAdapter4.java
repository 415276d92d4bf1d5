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

import java.util.List;

public final class JobListAdapter4 extends ArrayAdapter<JobListItem>
{
  final ChanceListActivity activity;
  LayoutInflater inflater;
  int layoutResId = 2130903070;

  public JobListAdapter4(ChanceListActivity paramChanceListActivity, Context paramContext, List<JobListItem> paramList)
  {
    super(paramContext, 2130903070, paramList);
    this.activity = paramChanceListActivity;
    this.inflater = paramChanceListActivity.getLayoutInflater();
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    JobListItem localJobListItem = (JobListItem)getItem(paramInt);
    if (paramView == null)
      paramView = this.inflater.inflate(this.layoutResId, paramViewGroup, false);
    TextView localTextView1 = (TextView)ViewHolder.get(paramView, 2131099828);
    ViewHolder.get(paramView, 2131099837);
    TextView localTextView3 = (TextView)ViewHolder.get(paramView, 2131099838);
    TextView localTextView4 = (TextView)ViewHolder.get(paramView, 2131099827);
    TextView localTextView5 = (TextView)ViewHolder.get(paramView, 2131099826);
    TextView localTextView6 = (TextView)ViewHolder.get(paramView, 2131099836);
    TextView localTextView7 = (TextView)ViewHolder.get(paramView, 2131099841);
    ImageView localImageView1 = (ImageView)ViewHolder.get(paramView, 2131099830);
    ImageView localImageView2 = (ImageView)ViewHolder.get(paramView, 2131099834);
    ImageView localImageView3 = (ImageView)ViewHolder.get(paramView, 2131099831);
    ImageView localImageView4 = (ImageView)ViewHolder.get(paramView, 2131099832);
    ImageView localImageView5 = (ImageView)ViewHolder.get(paramView, 2131099833);
    ImageView localImageView6 = (ImageView)ViewHolder.get(paramView, 2131099835);
    ImageView localImageView7 = (ImageView)ViewHolder.get(paramView, 2131099824);
    ViewHolder.get(paramView, 2131100316);
    if (localJobListItem.job_id == null)
    {
      ChanceListActivity.refreshChanceList(this.activity);
      paramView.findViewById(2131099822).setVisibility(8);
      paramView.findViewById(2131099819).setVisibility(0);
      return paramView;
    }
    paramView.findViewById(2131099822).setVisibility(0);
    paramView.findViewById(2131099819).setVisibility(8);
    if (localJobListItem.icons != null)
    {
      if (TextUtils.isEmpty(localJobListItem.icons.is_bonus))
        localImageView1.setImageResource(2130837847);
      else
        localImageView1.setImageResource(2130837846);
      if (TextUtils.isEmpty(localJobListItem.icons.res_time))
        localImageView2.setImageResource(2130837849);
      else
        localImageView2.setImageResource(2130837848);
      if (TextUtils.isEmpty(localJobListItem.icons.meals))
        localImageView3.setImageResource(2130837851);
      else
        localImageView3.setImageResource(2130837850);
      if (TextUtils.isEmpty(localJobListItem.icons.is_accommodation))
        localImageView4.setImageResource(2130837857);
      else
        localImageView4.setImageResource(2130837856);
      if (TextUtils.isEmpty(localJobListItem.icons.work_experience_type))
        localImageView5.setImageResource(2130837853);
      else
        localImageView5.setImageResource(2130837852);
      if (TextUtils.isEmpty(localJobListItem.icons.insurance))
        localImageView6.setImageResource(2130837855);
      else
        localImageView6.setImageResource(2130837854);
    }
    else
    {
      localImageView1.setImageResource(2130837847);
      localImageView2.setImageResource(2130837849);
      localImageView3.setImageResource(2130837851);
      localImageView4.setImageResource(2130837857);
      localImageView5.setImageResource(2130837853);
      localImageView6.setImageResource(2130837855);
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
