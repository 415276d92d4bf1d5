/*
 * Binds each JobListItem into a row built from the job_list_item layout for a SubscribeView
 * screen. getView inflates a row only when no recycled view is passed in and finds the child views
 * with ViewHolder.get. It then shows either a no-resume prompt or a job card. The card carries six
 * benefit icons, text fields, a status tag, a logo drawn through the SubscribeView's image loader
 * and options, and a click listener bound to the item and its position.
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

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.SubscribeView;

import java.util.List;

public final class SubscribeAdapter extends ArrayAdapter<JobListItem> {
	/**
	 * Owning screen, passed to SubscribeView's static helpers for the reload call, the image
	 * loader and the display options.
	 */
	final SubscribeView view;
	/**
	 * Holds the same layout passed to super, so rows inflated in getView match the layout the
	 * ArrayAdapter was built with.
	 */
	int layoutResId;
	LayoutInflater inflater;
	
	/**
	 * The context must be an Activity, because its layout inflater is taken through a cast and any
	 * other Context throws ClassCastException.
	 */
	public SubscribeAdapter(SubscribeView view, Context context, List list) {
	   super(context, R.layout.job_list_item, list);
	   this.layoutResId = R.layout.job_list_item;
	   this.view = view;
	   this.inflater = ((Activity)context).getLayoutInflater();
	}
	
	@Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      final JobListItem item = this.getItem(position);
      // Android reuses scrolled-off rows, so a non-null convertView already holds another item's
      // state. Every branch below sets each view it uses again instead of relying on the layout's
      // defaults.
      if(convertView == null) {
         convertView = this.inflater.inflate(this.layoutResId, parent, false);
      }

      TextView title = (TextView)ViewHolder.get(convertView, R.id.position_title_tv);
      TextView headCount = (TextView)ViewHolder.get(convertView, R.id.position_recruit_num_tv);
      TextView salary = (TextView)ViewHolder.get(convertView, R.id.position_salary_num_tv);
      TextView company = (TextView)ViewHolder.get(convertView, R.id.position_companyname_tv);
      TextView subTitle = (TextView)ViewHolder.get(convertView, R.id.position_subtitle_tv);
      TextView salaryUnit = (TextView)ViewHolder.get(convertView, R.id.position_salary_unit_num_tv);
      TextView distance = (TextView)ViewHolder.get(convertView, R.id.distance_tv);
      ImageView bonusImageView = (ImageView)ViewHolder.get(convertView, R.id.position_bonus_icon);
      ImageView restTimeImageView = (ImageView)ViewHolder.get(convertView, R.id.position_restpaid_icon);
      ImageView mealsImageView = (ImageView)ViewHolder.get(convertView, R.id.position_meal_icon);
      ImageView accommodationImageView = (ImageView)ViewHolder.get(convertView, R.id.position_accommodation_icon);
      ImageView workExperienceImageView = (ImageView)ViewHolder.get(convertView, R.id.position_experience_icon);
      ImageView insuranceImageView = (ImageView)ViewHolder.get(convertView, R.id.position_insurance_icon);
      ImageView imageView = (ImageView)ViewHolder.get(convertView, R.id.comp_logo_iv);
      TextView statusTextView = (TextView)ViewHolder.get(convertView, R.id.status_tv);
      // A null resume_id makes the row a prompt: the job card is hidden and the no-resume panel
      // shown, and none of the item's job fields are read.
      if(item.resume_id == null) {
         // This runs from getView, so it fires again each time such a row is drawn or redrawn, not
         // once per list.
         SubscribeView.reload(this.view);
         convertView.findViewById(R.id.position_rl).setVisibility(View.GONE);
         convertView.findViewById(R.id.promp_no_resume_ll).setVisibility(View.VISIBLE);
      } else {
         // Both panels are set explicitly in each branch, because a recycled row may last have
         // shown the other one.
         convertView.findViewById(R.id.position_rl).setVisibility(View.VISIBLE);
         convertView.findViewById(R.id.promp_no_resume_ll).setVisibility(View.GONE);
         // With no icons object, all six icons fall back to their "no" drawables, so stale images
         // from a reused row never remain.
         if(item.icons != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing flag and an empty flag
            // both show the "no" drawable.
            if(TextUtils.isEmpty(item.icons.is_bonus)) {
               bonusImageView.setImageResource(R.drawable.job_report_labels_no_bonus);
            } else {
               bonusImageView.setImageResource(R.drawable.job_report_labels_us_bonus);
            }

            if(TextUtils.isEmpty(item.icons.res_time)) {
               restTimeImageView.setImageResource(R.drawable.job_report_labels_no_restbackpay);
            } else {
               restTimeImageView.setImageResource(R.drawable.job_report_labels_us_restbackpay);
            }

            if(TextUtils.isEmpty(item.icons.meals)) {
               mealsImageView.setImageResource(R.drawable.job_report_labels_no_meal);
            } else {
               mealsImageView.setImageResource(R.drawable.job_report_labels_us_meal);
            }

            if(TextUtils.isEmpty(item.icons.is_accommodation)) {
               accommodationImageView.setImageResource(R.drawable.job_report_labels_no_accommodation);
            } else {
               accommodationImageView.setImageResource(R.drawable.job_report_labels_us_accommodation);
            }

            if(TextUtils.isEmpty(item.icons.work_experience_type)) {
               workExperienceImageView.setImageResource(R.drawable.job_report_labels_no_experience);
            } else {
               workExperienceImageView.setImageResource(R.drawable.job_report_labels_us_experience);
            }

            if(TextUtils.isEmpty(item.icons.insurance)) {
               insuranceImageView.setImageResource(R.drawable.job_report_labels_no_insurance);
            } else {
               insuranceImageView.setImageResource(R.drawable.job_report_labels_us_insurance);
            }
         } else {
            bonusImageView.setImageResource(R.drawable.job_report_labels_no_bonus);
            restTimeImageView.setImageResource(R.drawable.job_report_labels_no_restbackpay);
            mealsImageView.setImageResource(R.drawable.job_report_labels_no_meal);
            accommodationImageView.setImageResource(R.drawable.job_report_labels_no_accommodation);
            workExperienceImageView.setImageResource(R.drawable.job_report_labels_no_experience);
            insuranceImageView.setImageResource(R.drawable.job_report_labels_no_insurance);
         }

         title.setText(item.job_title);
         company.setText(item.company_title);
         subTitle.setText(item.sub_title);
         salaryUnit.setText(item.base_treatment_unit);
         // String concatenation turns a null field into the text "null", so a null base_treatment
         // shows as "null元". The same applies to head_count and to dist with dist_unit below.
         salary.setText(item.base_treatment + "元");
         headCount.setText(item.head_count + "名");
         distance.setText(item.dist + item.dist_unit);
         // The tag is made visible first because a recycled row may have hidden it. Codes "0" and
         // unknown values hide it again.
         statusTextView.setVisibility(View.VISIBLE);
         // status must be non-null here, since equals is called on it. Codes "2", "3" and "4" each
         // set their own text and background. For example, "3" gives "已取消" on the canceled
         // drawable.
         if(item.status.equals("2")) {
            statusTextView.setText("面试");
            statusTextView.setBackgroundResource(R.drawable.interviewtag);
         } else if(item.status.equals("3")) {
            statusTextView.setText("已取消");
            statusTextView.setBackgroundResource(R.drawable.jobsubscribe_canceled);
         } else if(item.status.equals("0")) {
            statusTextView.setVisibility(View.GONE);
         } else if(item.status.equals("4")) {
            statusTextView.setText("放弃");
            statusTextView.setBackgroundResource(R.drawable.jobsubscribe_abandon);
         } else {
            statusTextView.setVisibility(View.GONE);
         }

         // A new listener is attached on every bind, replacing the one from the row's previous
         // item, so clicks always reach the currently shown item and position.
         SubscribeView.getImageLoader(this.view).displayImage(item.logo, imageView, SubscribeView.getOptions(this.view));
         ((RelativeLayout)ViewHolder.get(convertView, R.id.position_rl)).
               setOnClickListener( new SubscribeItemClickListener(this, item, position));
      }

      return convertView;
   }

}
