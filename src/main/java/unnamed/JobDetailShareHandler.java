/*
 * For each reply, the error is toasted when the object is a BaseBean whose success is not 1 and
 * whose error is set; any other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Handles the ShareApp reply of the job detail screen. Only a failure is shown.
 */
public final class JobDetailShareHandler extends Handler {
    final JobDetailActivityNew activity;

    public JobDetailShareHandler(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // The instanceof check comes first, so a null or other-typed object is skipped before any
        // cast; a failed reply with a null error shows nothing.
        if (message.obj instanceof BaseBean && ((BaseBean)message.obj).success != 1 && ((BaseBean)message.obj).error != null) {
            MentionUtil.showToast(activity, ((BaseBean)message.obj).error);
        }
    }
}
