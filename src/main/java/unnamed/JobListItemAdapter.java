/*
 * Builds each row of the job results list. A row holds two alternative layouts, a compact item
 * view and a business detail view, and the activity's isNeedRefresh flag picks which one is
 * visible; an item with a null job_id shows a no-more footer instead. Images come from the
 * activity's shared image loader, and the big logo's height is set by a
 * JobListLogoLoadingListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class JobListItemAdapter extends ArrayAdapter<JobListItem> {

    LayoutInflater inflater;
    int layoutResId = R.layout.listview_joblist;
    final JobListActivity activity;

    public JobListItemAdapter(JobListActivity activity, Context context, List<JobListItem> objects) {
        super(context, R.layout.listview_joblist, objects);
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        JobListItem jobListItem = getItem(position);
		// initiate view
        View view = convertView;
        // Reuse a recycled row when given; every visibility is rewritten below because a recycled
        // row may carry another item's state.
        if (view == null) {
            view = inflater.inflate(layoutResId, parent, false);
        }

		// initiate view holders
        TextView baseTreatmentText = ViewHolder.get(view, R.id.joblist_basetreatment);
        TextView treatmentUnitText = ViewHolder.get(view, R.id.joblist_basetreatment_unit);
        TextView titleText = ViewHolder.get(view, R.id.joblist_title);
        TextView jobTitleText = ViewHolder.get(view, R.id.joblist_job_title);
        TextView headCountText = ViewHolder.get(view, R.id.joblist_headcount);
        TextView subTitleText = ViewHolder.get(view, R.id.joblist_sub_title);
        TextView distanceText = ViewHolder.get(view, R.id.joblist_distance);
        TextView distanceAltText = ViewHolder.get(view, R.id.job_detail_job_dist);
        TextView merchantTitleText = ViewHolder.get(view, R.id.job_detail_merchant_title);
        TextView companyTitleText = ViewHolder.get(view, R.id.job_detail_company_title);
        TextView jobTitleAltText = ViewHolder.get(view, R.id.job_detail_job_title);
        TextView subTitleAltText = ViewHolder.get(view, R.id.job_detail_sub_title);
        TextView baseTreatmentAltText = ViewHolder.get(view, R.id.job_detail_job_treatment_base_name);

        final ImageView logoImage = ViewHolder.get(view, R.id.joblist_logo);
        final ImageView bigLogoImage = ViewHolder.get(view, R.id.joblist_logo_big);
        final ImageView smallLogoImage = ViewHolder.get(view, R.id.joblist_logo_small);
        TextView appliedBadge = ViewHolder.get(view, R.id.joblist_applied);

        // An item with a null job_id is shown as the no-more footer: both layouts are hidden, and
        // activity.reloadJobList is called each time such a row is bound.
        if (jobListItem.job_id == null) {
            activity.reloadJobList();
            view.findViewById(R.id.job_detail_business_view).setVisibility(View.GONE);
            view.findViewById(R.id.joblist_item_view).setVisibility(View.GONE);
            view.findViewById(R.id.joblist_nomore).setVisibility(View.VISIBLE);
        } else {

            if(activity.isNeedRefresh()) {
                view.findViewById(R.id.job_detail_business_view).setVisibility(View.VISIBLE);
            }else {
                view.findViewById(R.id.joblist_item_view).setVisibility(View.VISIBLE);
            }
            view.findViewById(R.id.joblist_nomore).setVisibility(View.GONE);

            // This check sets both layouts, so after it exactly one of them is visible whatever
            // state a recycled row had.
            if(activity.isNeedRefresh()) {
                view.findViewById(R.id.joblist_item_view).setVisibility(View.GONE);
                view.findViewById(R.id.job_detail_business_view).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.joblist_item_view).setVisibility(View.VISIBLE);
                view.findViewById(R.id.job_detail_business_view).setVisibility(View.GONE);
            }

            //bind image
            activity.imageLoader.displayImage(jobListItem.biglogo, bigLogoImage, activity.getImageOptions(), new JobListLogoLoadingListener(this, bigLogoImage));

            // The small logo is hidden when its URL equals one fixed string and loaded otherwise;
            // equals is called on small_logo, so that field must not be null.
            if(jobListItem.small_logo.equals("http://img.jobapp.example/img/main/brand/")){
                smallLogoImage.setVisibility(View.GONE);
            }else {
                smallLogoImage.setVisibility(View.VISIBLE);
                activity.imageLoader.displayImage(jobListItem.small_logo, smallLogoImage, activity.getImageOptions());
            }

            activity.imageLoader.displayImage(jobListItem.logo, logoImage, activity.getImageOptions());

            jobTitleText.setText(jobListItem.job_title);
            titleText.setText(jobListItem.title);
            subTitleText.setText(jobListItem.sub_title);
            treatmentUnitText.setText(jobListItem.base_treatment_unit);
            // Price and head count get fixed suffixes: base_treatment "80" shows as "80元" and
            // head_count 5 as "5名".
            baseTreatmentText.setText(jobListItem.base_treatment + "元");
            headCountText.setText(jobListItem.head_count + "名");
            // Distance is the raw value followed by its unit, so dist "1.2" with dist_unit "km"
            // gives "1.2km"; the same text fills both layouts.
            distanceText.setText(jobListItem.dist + jobListItem.dist_unit);

            distanceAltText.setText(jobListItem.dist + jobListItem.dist_unit);
            companyTitleText.setText(jobListItem.company_title);
            // The merchant title is wrapped in parentheses, so "Shop" shows as "(Shop)".
            merchantTitleText.setText("(" + jobListItem.merchant_title + ")");
            jobTitleAltText.setText(jobListItem.job_title);
            // A null sub_title is passed through; otherwise every "·" is removed for the detail
            // layout, so "A·B" becomes "AB".
            if(jobListItem.sub_title == null) {
                subTitleAltText.setText(jobListItem.sub_title);
            } else {
                subTitleAltText.setText(jobListItem.sub_title.replaceAll("·",""));
            }

            // The detail layout drops the "￥" sign, so "￥80" becomes "80"; base_treatment must not
            // be null here.
            baseTreatmentAltText.setText(jobListItem.base_treatment.replaceAll("￥",""));
            // is_apply equal to 1 shows the applied badge; any other value hides it, which also
            // clears a badge left on a recycled row.
            if(jobListItem.is_apply == 1) {
                appliedBadge.setVisibility(View.VISIBLE);
            } else {
                appliedBadge.setVisibility(View.GONE);
            }
        }

        return view;
    }


}
