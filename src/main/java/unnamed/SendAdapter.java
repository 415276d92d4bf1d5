/*
 * Binds job entries to recycled rows of the job list layout. Rows whose resume_id is null ask the
 * owning SendView to handle the missing resume and show a loading section in place of job details.
 * Other rows fill texts, six benefit icons, a status stamp and a logo, and get a tap listener that
 * opens the job's detail page. Images load through the view's shared loader and display options.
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
import com.zenroro.xiaomei.view.SendView;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class SendAdapter extends ArrayAdapter<JobListItem>
{
	final SendView view;
	int layoutResId;
	LayoutInflater inflater;
	
	/**
	 * The context is cast to Activity for its inflater, so any other Context throws
	 * ClassCastException.
	 */
	public SendAdapter(SendView view, Context context, List list)
	{
	   super(context, R.layout.job_list_item, list);
		this.layoutResId = R.layout.job_list_item;
	   this.view = view;
	   this.inflater = ((Activity)context).getLayoutInflater();
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
       final JobListItem item = getItem(position);
       // A null convertView means no row is free for reuse; otherwise an old row is rebound, so
       // every branch below must reset anything an earlier item set.
       if(convertView == null)
       {
           convertView = inflater.inflate(layoutResId, parent, false);
       }
       // Children are found by id through ViewHolder; note that tvDetailTime receives the salary
       // text and tvSalary the subtitle.
       TextView title = (TextView)ViewHolder.get(convertView, R.id.tvPositionName);
       TextView headCount = (TextView)ViewHolder.get(convertView, R.id.tvHeadCount);
       TextView salary = (TextView)ViewHolder.get(convertView, R.id.tvDetailTime);
       TextView company = (TextView)ViewHolder.get(convertView, R.id.tvCompanyName);
       TextView subTitle = (TextView)ViewHolder.get(convertView, R.id.tvSalary);
       TextView salaryUnit = (TextView)ViewHolder.get(convertView, R.id.tvSalaryUnit);
       TextView distance = (TextView)ViewHolder.get(convertView, R.id.tvDist);
       ImageView bonusImageView = (ImageView)ViewHolder.get(convertView, R.id.ivBonus);
       ImageView restTimeImageView = (ImageView)ViewHolder.get(convertView, R.id.ivDoubleRest);
       ImageView mealsImageView = (ImageView)ViewHolder.get(convertView, R.id.ivEat);
       ImageView accommodationImageView = (ImageView)ViewHolder.get(convertView, R.id.ivLive);
       ImageView workExperienceImageView = (ImageView)ViewHolder.get(convertView, R.id.ivFresh);
       ImageView insuranceImageView = (ImageView)ViewHolder.get(convertView, R.id.ivInsure);
       ImageView imageView = (ImageView)ViewHolder.get(convertView, R.id.ivPositionPhoto);
       TextView statusTextView = (TextView)ViewHolder.get(convertView, R.id.tvFlag);
       // getView runs on every bind, so SendView.onNoResume is called each time such a row is
       // drawn, not once.
       if(item.resume_id == null)
       {
           SendView.onNoResume(view);
           convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
           convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
       } else
       {
           convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
           convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
           // Each icon is chosen per field: an empty or null value picks the grey image, and
           // anything else picks the colored one. With no icons object, all six go grey so a
           // recycled row keeps no earlier colors.
           if(item.icons != null)
           {
               if(TextUtils.isEmpty(item.icons.is_bonus))
                   bonusImageView.setImageResource(R.drawable.s_bonus_grey);
               else
                   bonusImageView.setImageResource(R.drawable.s_bonus);
               if(TextUtils.isEmpty(item.icons.res_time))
                   restTimeImageView.setImageResource(R.drawable.s_double_rest_grey);
               else
                   restTimeImageView.setImageResource(R.drawable.s_double_rest);
               if(TextUtils.isEmpty(item.icons.meals))
                   mealsImageView.setImageResource(R.drawable.s_eat_grey);
               else
                   mealsImageView.setImageResource(R.drawable.s_eat);
               if(TextUtils.isEmpty(item.icons.is_accommodation))
                   accommodationImageView.setImageResource(R.drawable.s_live_grey);
               else
                   accommodationImageView.setImageResource(R.drawable.s_live);
               if(TextUtils.isEmpty(item.icons.work_experience_type))
                   workExperienceImageView.setImageResource(R.drawable.s_fresh_grey);
               else
                   workExperienceImageView.setImageResource(R.drawable.s_fresh);
               if(TextUtils.isEmpty(item.icons.insurance))
                   insuranceImageView.setImageResource(R.drawable.s_insure_grey);
               else
                   insuranceImageView.setImageResource(R.drawable.s_insure);
           } else
           {
               bonusImageView.setImageResource(R.drawable.s_bonus_grey);
               restTimeImageView.setImageResource(R.drawable.s_double_rest_grey);
               mealsImageView.setImageResource(R.drawable.s_eat_grey);
               accommodationImageView.setImageResource(R.drawable.s_live_grey);
               workExperienceImageView.setImageResource(R.drawable.s_fresh_grey);
               insuranceImageView.setImageResource(R.drawable.s_insure_grey);
           }
           title.setText(item.job_title);
           company.setText(item.company_title);
           subTitle.setText(item.sub_title);
           salaryUnit.setText(item.base_treatment_unit);
           // Salary and head count get fixed suffixes after their values, and distance is value
           // then unit, so dist 2 with dist_unit "km" shows "2km".
           salary.setText((new StringBuilder(String.valueOf(item.base_treatment))).append("\u5143").toString());
           headCount.setText((new StringBuilder(String.valueOf(item.head_count))).append("\u540D").toString());
           distance.setText((new StringBuilder(String.valueOf(item.dist))).append(item.dist_unit).toString());
           // status must not be null here, since equals is called on it. Only "1" shows the stamp,
           // and any other value hides it, so a reused row loses an earlier stamp.
           if(item.status.equals("1"))
           {
               statusTextView.setVisibility(View.VISIBLE);
               statusTextView.setBackgroundResource(R.drawable.stamp_apply);
           } else
           {
        	   statusTextView.setVisibility(View.GONE);
           }
           // The logo uses the view's shared loader and options, and the content block then gets a
           // new tap listener holding this item.
           SendView.getImageLoader(view).displayImage(item.logo, imageView, SendView.getOptions(view));
           ((RelativeLayout) ViewHolder.get(convertView, R.id.llShowContent)).setOnClickListener(new SendItemClickListener(this, item));
       }
       return convertView;
    }
}
