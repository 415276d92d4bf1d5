/*
 * Handles the job detail reply: it stores the JobDetailResp on the activity, then acts on the
 * success code. It shows and fills the page, switches to the invalid view, or shows the server's
 * error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.JobDetailResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class JobDetailHandler extends Handler {
    final JobDetailActivityNew activity;

    public JobDetailHandler(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // The response is stored before it is checked, so every outcome replaces the previous one.
        JobDetailActivityNew.setJobDetailResp(activity, (JobDetailResp)message.obj);
        if (JobDetailActivityNew.getJobDetailResp(activity).success == 1) {
            // The company id is copied out before initJobData runs; the apply click later reads it
            // back through getCompanyId.
            JobDetailActivityNew.setCompanyId(activity, JobDetailActivityNew.getJobDetailResp(activity).list.company_id);
            // The layouts are shown before initJobData fills them.
            JobDetailActivityNew.getContentLayout(activity).setVisibility(View.VISIBLE);
            JobDetailActivityNew.getBottomLayout(activity).setVisibility(View.VISIBLE);
            activity.initJobData();
            return;
        }
        // A code of 3 hides the content and shows the invalid view.
        if (JobDetailActivityNew.getJobDetailResp(activity).success == 3) {
            JobDetailActivityNew.getContentLayout(activity).setVisibility(View.GONE);
            JobDetailActivityNew.getBottomLayout(activity).setVisibility(View.GONE);
            JobDetailActivityNew.getInvalidView(activity).setVisibility(View.VISIBLE);
            return;
        } else {
            // Any other code leaves the layouts as they are and only shows the error text.
            MentionUtil.showToast(activity, JobDetailActivityNew.getJobDetailResp(activity).error);
            return;
        }
    }
}
