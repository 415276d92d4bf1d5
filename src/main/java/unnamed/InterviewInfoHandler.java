/*
 * Receives the interview details reply, stores it on the subscribe detail screen and, when success
 * is 1, hands its list object to the screen to display; otherwise shows the server's error text as
 * a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.UserInterviewInfoResp;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 面试信息回调类
 */
public final class InterviewInfoHandler extends Handler {

    final SubscribeDetailActivity activity;

    public InterviewInfoHandler(SubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Stored before the check so later readers, such as the job detail click, read this same
        // response.
        SubscribeDetailActivity.setInterviewInfo(activity, (UserInterviewInfoResp) msg.obj);
        if (SubscribeDetailActivity.getInterviewInfo(activity).success == 1) {
            SubscribeDetailActivity.showInterviewInfo(activity, SubscribeDetailActivity.getInterviewInfo(activity).list);
        } else {
            MentionUtil.showToast(activity, SubscribeDetailActivity.getInterviewInfo(activity).error);
        }

    }

}
