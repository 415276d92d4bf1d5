/*
 * Handles the job position list reply on the job list screen. On success with a non-empty list it
 * fills the position list and its sub-position list. It then starts the city and district request,
 * whose callback fills the city lists. The city request is sent only from here, so the position
 * request must succeed first.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.bean.CityDistrictListResp;
import com.zenroro.xiaomei.bean.JobPositionListResp;
import com.zenroro.xiaomei.controller.CommonController;

public final class PositionListHandler extends Handler {
    final JobListActivity activity;

    public PositionListHandler(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void handleMessage(Message message) {
        JobListActivity.setPositionListResp(activity, (JobPositionListResp)message.obj);
        if (JobListActivity.getPositionListResp(activity).success == 1 && JobListActivity.getPositionListResp(activity).list != null && !JobListActivity.getPositionListResp(activity).list.isEmpty()) {
            // The sub-positions start as those of the first position, matching the selected
            // position of 0 set below.
            JobListActivity.setSubPositionList(activity, JobListActivity.getPositionListResp(activity).list.get(0).list);
            JobListActivity.setPositionAdapter(activity, new JobPositionListAdapter(activity, activity, JobListActivity.getPositionListResp(activity).list));
            JobListActivity.getPositionAdapter(activity).setSelectedPosition(0);
            JobListActivity.getPositionListView(activity).setAdapter(JobListActivity.getPositionAdapter(activity));
            JobListActivity.setSubPositionAdapter(activity, new JobPositionDetailListAdapter(activity, activity, JobListActivity.getSubPositionList(activity)));
            JobListActivity.getSubPositionListView(activity).setAdapter(JobListActivity.getSubPositionAdapter(activity));
            // The callback object keeps this handler so it can reach the activity.
            CommonController.getInstance().postAsync("http://api.jobapp.example/User/getCityDistrictList", activity.map, activity, CityDistrictListResp.class, new CityDistrictAsyncEvent(this));
        }
    }
}
