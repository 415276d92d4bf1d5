/*
 * Opens JobDetailActivityNew for a tapped job row. First it adds the tapped item to the activity's
 * job list unless an entry with the same non-empty job_id is already there. It then caches the
 * list as "jobListItems" and stores a combined company and merchant title in the shared request
 * map.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.bean.JobListItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class MerchantJobItemClickListener implements
		AdapterView.OnItemClickListener {
	final MerchantActivityNew activity;
	public MerchantJobItemClickListener (MerchantActivityNew aactivity){
		activity= aactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		System.out.println("arg2==" + position);
		// The item comes from the list's own adapter at the tapped position.
		JobListItem jobListItem = (JobListItem) ((Adapter) parent.getAdapter())
				.getItem(position);
		try {
			// A null or empty list is replaced with a new ArrayList, so the add below has a list
			// to modify.
			if (MerchantActivityNew.getJobList(activity) == null || MerchantActivityNew.getJobList(activity).isEmpty()) {
				MerchantActivityNew.setJobList(activity, new ArrayList<JobListItem>());
			}
			boolean isin = false;
			// This is a linear scan by job_id, where null entries and entries with an empty job_id
			// never match. For example, a list holding ids "7" and "9" skips adding a tapped "9".
			for (int i = 0; i < MerchantActivityNew.getJobList(activity).size(); i++) {
				if (MerchantActivityNew.getJobList(activity).get(i) != null
						&& !TextUtils.isEmpty(MerchantActivityNew.getJobList(activity).get(i).job_id)
						&& MerchantActivityNew.getJobList(activity).get(i).job_id.equals(jobListItem.job_id)) {
					isin = true;
					break;
				}
			}
			if (!isin) {
				MerchantActivityNew.getJobList(activity).add(jobListItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The title is company_title followed by the merchant title in parentheses, so "A" and "B"
		// give "A(B)".
		activity.map.put("company_title", jobListItem.company_title + "("
				+ MerchantActivityNew.getMerchantTitle(activity) + ")");
		// The cast requires the stored list to be Serializable, as ArrayList is.
		activity.mCache.put("jobListItems", (Serializable) MerchantActivityNew.getJobList(activity));
		Bundle extras = new Bundle();
		extras.putString("jobId", jobListItem.job_id);
		extras.putString("merchant_id", jobListItem.merchant_id);
		activity.openActivity(JobDetailActivityNew.class, extras);
	}

}
