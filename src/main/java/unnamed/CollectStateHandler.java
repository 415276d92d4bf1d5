/*
 * Receives the result of a collect-state query and passes a boolean to the detail activity: true
 * only when the BaseBean's success code is 1, false for every other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;

public final class CollectStateHandler extends Handler {
    final JobDetailActivityNew activity;

    public CollectStateHandler(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (((BaseBean)message.obj).success == 1) {
            JobDetailActivityNew.setCollectState(activity, true);
            return;
        } else {
            JobDetailActivityNew.setCollectState(activity, false);
            return;
        }
    }
}
