/*
 * Opens the job detail screen for a tapped list row and records the job in a viewed-jobs list,
 * which is saved to the activity's cache. The tapped item comes from the adapter and the viewed
 * list lives on the activity. The detail screen is started with request code 20.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.bean.JobListItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class JobItemClickListener implements AdapterView.OnItemClickListener {
    final JobListActivity activity;

    public JobItemClickListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // A position equal to the job count is the row after the last job and opens nothing.
        if (i != JobListActivity.getJobItems(activity).size()) {
            JobListItem joblistitem = (JobListItem)adapterview.getAdapter().getItem(i);
            try {
                // A null or empty viewed list is replaced by a new list before anything is added.
                if (JobListActivity.getViewedJobItems(activity) == null || JobListActivity.getViewedJobItems(activity).isEmpty()) {
                    JobListActivity.setViewedJobItems(activity, new ArrayList());
                }
                // remember the item unless it is already in the viewed list
                boolean flag = false;
                for (int j = 0; j < JobListActivity.getViewedJobItems(activity).size(); j++) {
                    // Matching is by non-empty job_id, so entries without an id never count as
                    // duplicates.
                    if (JobListActivity.getViewedJobItems(activity).get(j) != null && !TextUtils.isEmpty(JobListActivity.getViewedJobItems(activity).get(j).job_id) && JobListActivity.getViewedJobItems(activity).get(j).job_id.equals(joblistitem.job_id)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag)
                    JobListActivity.getViewedJobItems(activity).add(joblistitem);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            // The cache is written even if the update above threw, storing the list as it stood.
            activity.mCache.put("jobListItems", (Serializable)JobListActivity.getViewedJobItems(activity));
            Bundle bundle = new Bundle();
            bundle.putString("jobId", joblistitem.job_id);
            bundle.putString("merchant_id", joblistitem.merchant_id);
            bundle.putString("merchantTitle", joblistitem.merchant_title);
            bundle.putInt("positionid", i);
            activity.openActivity(JobDetailActivityNew.class, bundle, 20);
        }
    }
}
