/*
 * Binds JobListItem beans to rows of a merchant's job list. getView reuses a recycled row when one
 * is passed and fetches its child views through ViewHolder. It then sets six feature icons
 * according to which fields of the item's icons are filled, writes the texts, toggles the applied
 * badge and hands the logo URL to the activity's image loader.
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

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class JobListAdapter extends ArrayAdapter<JobListItem> {

	/**
	 * This is the layout inflated for each new row. The same id is also passed to the super
	 * constructor.
	 */
	int layoutId = R.layout.list_item_joblist;

	LayoutInflater inflater;
	final MerchantActivityNew activity;

	public JobListAdapter(MerchantActivityNew activity, Context context, List<JobListItem> items) {
		super(context, R.layout.list_item_joblist, items);
		this.activity = activity;
		// The inflater is taken from the activity once and reused for every row.
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The item's fields are read without null checks, so each item must be non-null.
		// head_count must also be non-null for the equals call below.
		JobListItem jobListItem = getItem(position);
		// A null view means there is no recycled row to reuse. A recycled row still holds the
		// previous item's state, so every icon, text and visibility is set again below in both
		// branches.
		if (view == null) {
			view = inflater.inflate(layoutId, parent, false);
		}
		TextView baseTreamentView = ViewHolder.get(view, R.id.basetreatment);
		TextView merchantTitleView = ViewHolder.get(view, R.id.merchant_title);
		TextView jobTitleView = ViewHolder.get(view, R.id.jobtitle);
		TextView headCountView = ViewHolder.get(view, R.id.headcount);
		TextView jobSubtitleView = ViewHolder.get(view, R.id.jobsubtitle);
		TextView baseTreatmentUnitView = ViewHolder.get(view, R.id.basetreatment_unit);
		TextView distView = ViewHolder.get(view, R.id.jobdis);
		TextView isApplyView = ViewHolder.get(view, R.id.is_apply);

		ImageView star1 = ViewHolder.get(view, R.id.icon1);
		ImageView icon2 = ViewHolder.get(view, R.id.icon2);
		ImageView icon3 = ViewHolder.get(view, R.id.icon3);
		ImageView icon4 = ViewHolder.get(view, R.id.icon4);
		ImageView icon5 = ViewHolder.get(view, R.id.icon5);
		ImageView icon6 = ViewHolder.get(view, R.id.icon6);

		// This image view receives the merchant logo, which is loaded asynchronously at the end of
		// the method.
		ImageView icon = ViewHolder.get(view, R.id.icon);
		// Each icon shows one image when its field is non-empty and the alternate image when it is
		// empty. With icons null, all six show the image used for an empty field.
		if (jobListItem.icons != null) {
			if (TextUtils.isEmpty(jobListItem.icons.is_bonus)) {
				star1.setImageResource(R.drawable.ic_joblist_icon_unstar);
			} else {
				star1.setImageResource(R.drawable.ic_joblist_icon_star);
			}
			if (TextUtils.isEmpty(jobListItem.icons.res_time)) {
				icon2.setImageResource(R.drawable.ic_joblist_icon_zaoji2);
			} else {
				icon2.setImageResource(R.drawable.ic_joblist_icon_zaoji);
			}
			if (TextUtils.isEmpty(jobListItem.icons.meals)) {
				icon3.setImageResource(R.drawable.ic_joblist_icon_faccamment2);
			} else {
				icon3.setImageResource(R.drawable.ic_joblist_icon_faccamment);
			}
			if (TextUtils.isEmpty(jobListItem.icons.is_accommodation)) {
				icon4.setImageResource(R.drawable.ic_joblist_icon_accamment2);
			} else {
				icon4.setImageResource(R.drawable.ic_joblist_icon_accamment);
			}
			if (TextUtils.isEmpty(jobListItem.icons.work_experience_type)) {
				icon5.setImageResource(R.drawable.ic_joblist_icon_freemeal2);
			} else {
				icon5.setImageResource(R.drawable.ic_joblist_icon_freemeal);
			}
			if (TextUtils.isEmpty(jobListItem.icons.insurance)) {
				icon6.setImageResource(R.drawable.ic_joblist_icon_insurance2);
			} else {
				icon6.setImageResource(R.drawable.ic_joblist_icon_insurance);
			}
		} else {
			// With no icons object, all six icons fall back to the images used for empty fields,
			// so a recycled row never keeps the previous item's icons.
			star1.setImageResource(R.drawable.ic_joblist_icon_unstar);
			icon2.setImageResource(R.drawable.ic_joblist_icon_zaoji2);
			icon3.setImageResource(R.drawable.ic_joblist_icon_faccamment2);
			icon4.setImageResource(R.drawable.ic_joblist_icon_accamment2);
			icon5.setImageResource(R.drawable.ic_joblist_icon_freemeal2);
			icon6.setImageResource(R.drawable.ic_joblist_icon_insurance2);
		}
		jobTitleView.setText(jobListItem.job_title);
		merchantTitleView.setText(jobListItem.merchant_title);
		baseTreamentView.setText(jobListItem.base_treatment);
		// Distance and unit are joined with no separator. For example, dist 1.2 and unit "km" give
		// "1.2km".
		distView.setText(jobListItem.dist + jobListItem.dist_unit);
		// A head count of the string "0" shows a fixed wording instead of a number. Any other
		// value gets a counter suffix, so "5" becomes "5名".
		if(jobListItem.head_count.equals("0")){
			headCountView.setText("若干");
		} else{
			headCountView.setText(jobListItem.head_count+"名");
		}
		
		// Only is_apply == 1 shows the badge. Any other value hides it with GONE, so the badge
		// takes no space.
		if (jobListItem.is_apply == 1) {
			isApplyView.setVisibility(View.VISIBLE);
			isApplyView.setBackgroundResource(R.drawable.apply_bg);
		} else {
			isApplyView.setVisibility(View.GONE);
		}
		jobSubtitleView.setText(jobListItem.sub_title);
		baseTreatmentUnitView.setText(jobListItem.base_treatment_unit);
		// The logo is loaded through the activity's shared image loader, using options from
		// MerchantActivityNew.getImageOptions.
		activity.imageLoader.displayImage(jobListItem.logo, icon, MerchantActivityNew.getImageOptions(activity));
		return view;
	}

}
