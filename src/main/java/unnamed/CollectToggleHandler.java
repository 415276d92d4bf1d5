/*
 * Handles the reply to a collect or uncollect request on the job detail screen. On success it
 * flips the loaded job's is_collect flag, swaps the star image and shows a matching toast. On
 * failure it shows the server's error text and leaves the flag as it was.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class CollectToggleHandler extends Handler {
    final JobDetailActivityNew activity;

    public CollectToggleHandler(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void handleMessage(Message message) {
        BaseBean result = (BaseBean)message.obj;
        if (result.success == 1) {
            // The current flag decides which way the toggle went: a positive value means the job
            // was collected, so success here means the collect was removed.
            if (JobDetailActivityNew.getJobDetailResp(activity).list.is_collect > 0) {
                JobDetailActivityNew.getJobDetailResp(activity).list.is_collect = 0;
                JobDetailActivityNew.getCollectImage(activity).setImageResource(R.drawable.enshrine_no);
                MentionUtil.showToast(activity, "\u53D6\u6D88\u6536\u85CF");
                return;
            } else {
                // The reply's data field is stored as the collect id only on the collecting
                // branch.
                JobDetailActivityNew.setCollectId(activity, result.data);
                JobDetailActivityNew.getJobDetailResp(activity).list.is_collect = 1;
                JobDetailActivityNew.getCollectImage(activity).setImageResource(R.drawable.enshrine_ok);
                MentionUtil.showToast(activity, "\u6536\u85CF\u6210\u529F");
                return;
            }
        } else {
            MentionUtil.showToast(activity, result.error);
            return;
        }
    }
}
