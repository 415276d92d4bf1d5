/*
 * Runnable that posts the position list request without a progress dialog, using the activity's
 * shared map and sending the reply to the activity's position list handler.
 */
package unnamed;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.bean.JobPositionListResp;
import com.zenroro.xiaomei.controller.CommonController;

public final class PositionListRunnable implements java.lang.Runnable {
    final JobListActivity activity;

    public PositionListRunnable(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void run() {
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/User/getSelectPositionList", activity.map, activity, JobListActivity.getPositionListHandler(activity), JobPositionListResp.class);
    }
}
