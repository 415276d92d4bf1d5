/*
 * Handles the job list reply: it stores the JobListResp on the activity and passes it to
 * showJobList on success. Any other code hides the list and shows the empty view instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.bean.JobListResp;

public final class JobListHandler extends Handler {
    final JobListActivity activity;

    public JobListHandler(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void handleMessage(Message message) {
        JobListActivity.setJobListResp(activity, (JobListResp)message.obj);
        if (JobListActivity.getJobListResp(activity).success == 1) {
            JobListActivity.showJobList(activity, JobListActivity.getJobListResp(activity));
            return;
        } else {
            // The failed response has still replaced any earlier one.
            JobListActivity.getJobListView(activity).setVisibility(View.GONE);
            JobListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            return;
        }
    }
}
