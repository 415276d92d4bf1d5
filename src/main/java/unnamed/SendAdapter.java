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
import com.zenroro.xiaomei.view.SendView;

import java.util.List;

public final class SendAdapter extends ArrayAdapter<JobListItem>
{
	final SendView view;
	int layoutResId;
	LayoutInflater inflater;
	
	public SendAdapter(SendView view, Context context, List list)
	{
	   super(context, 2130903151, list);
		this.layoutResId = 2130903151;
	   this.view = view;
	   this.inflater = ((Activity)context).getLayoutInflater();
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
       final JobListItem item = (JobListItem)getItem(position);
       if(convertView == null)
       {
           convertView = inflater.inflate(layoutResId, parent, false);
       }
       TextView title = (TextView)ViewHolder.get(convertView, 2131099827);
       TextView headCount = (TextView)ViewHolder.get(convertView, 2131099826);
       TextView salary = (TextView)ViewHolder.get(convertView, 2131099828);
       TextView company = (TextView)ViewHolder.get(convertView, 2131099838);
       TextView subTitle = (TextView)ViewHolder.get(convertView, 2131099836);
       TextView salaryUnit = (TextView)ViewHolder.get(convertView, 2131099837);
       TextView distance = (TextView)ViewHolder.get(convertView, 2131099841);
       ImageView bonusImageView = (ImageView)ViewHolder.get(convertView, 2131099830);
       ImageView restTimeImageView = (ImageView)ViewHolder.get(convertView, 2131099834);
       ImageView mealsImageView = (ImageView)ViewHolder.get(convertView, 2131099831);
       ImageView accommodationImageView = (ImageView)ViewHolder.get(convertView, 2131099832);
       ImageView workExperienceImageView = (ImageView)ViewHolder.get(convertView, 2131099833);
       ImageView insuranceImageView = (ImageView)ViewHolder.get(convertView, 2131099835);
       ImageView imageView = (ImageView)ViewHolder.get(convertView, 2131099824);
       TextView statusTextView = (TextView)ViewHolder.get(convertView, 2131099839);
       if(item.resume_id == null)
       {
           SendView.onNoResume(view);
           convertView.findViewById(2131099822).setVisibility(View.GONE);
           convertView.findViewById(2131099819).setVisibility(View.VISIBLE);
       } else
       {
           convertView.findViewById(2131099822).setVisibility(View.VISIBLE);
           convertView.findViewById(2131099819).setVisibility(View.GONE);
           if(item.icons != null)
           {
               if(TextUtils.isEmpty(item.icons.is_bonus))
                   bonusImageView.setImageResource(2130837847);
               else
                   bonusImageView.setImageResource(2130837846);
               if(TextUtils.isEmpty(item.icons.res_time))
                   restTimeImageView.setImageResource(2130837849);
               else
                   restTimeImageView.setImageResource(2130837848);
               if(TextUtils.isEmpty(item.icons.meals))
                   mealsImageView.setImageResource(2130837851);
               else
                   mealsImageView.setImageResource(2130837850);
               if(TextUtils.isEmpty(item.icons.is_accommodation))
                   accommodationImageView.setImageResource(2130837857);
               else
                   accommodationImageView.setImageResource(2130837856);
               if(TextUtils.isEmpty(item.icons.work_experience_type))
                   workExperienceImageView.setImageResource(2130837853);
               else
                   workExperienceImageView.setImageResource(2130837852);
               if(TextUtils.isEmpty(item.icons.insurance))
                   insuranceImageView.setImageResource(2130837855);
               else
                   insuranceImageView.setImageResource(2130837854);
           } else
           {
               bonusImageView.setImageResource(2130837847);
               restTimeImageView.setImageResource(2130837849);
               mealsImageView.setImageResource(2130837851);
               accommodationImageView.setImageResource(2130837857);
               workExperienceImageView.setImageResource(2130837853);
               insuranceImageView.setImageResource(2130837855);
           }
           title.setText(item.job_title);
           company.setText(item.company_title);
           subTitle.setText(item.sub_title);
           salaryUnit.setText(item.base_treatment_unit);
           salary.setText((new StringBuilder(String.valueOf(item.base_treatment))).append("\u5143").toString());
           headCount.setText((new StringBuilder(String.valueOf(item.head_count))).append("\u540D").toString());
           distance.setText((new StringBuilder(String.valueOf(item.dist))).append(item.dist_unit).toString());
           if(item.status.equals("1"))
           {
               statusTextView.setVisibility(View.VISIBLE);
               statusTextView.setBackgroundResource(2130837921);
           } else
           {
        	   statusTextView.setVisibility(View.GONE);
           }
           SendView.getImageLoader(view).displayImage(item.logo, imageView, SendView.getOptions(view));
           ((RelativeLayout) ViewHolder.get(convertView, 2131099822)).setOnClickListener(new SendItemClickListener(this, item));
       }
       return convertView;
    }
}
