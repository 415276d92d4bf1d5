/*
 * Handles the reply after interview feedback is saved: on success it reposts the screen's shared
 * request map to fetch fresh interview details, which the interview info handler then displays; on
 * failure it shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UserInterviewInfoResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 反馈面试结果异步 Handler 处理
 */
public final class InterviewNoteUpdateHandler extends Handler {

    final SubscribeDetailActivity activity;

    public InterviewNoteUpdateHandler(SubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean bean = (BaseBean) msg.obj;
        if (bean.success == 1) {
            // Reuses the same map, so whatever keys earlier requests left in it, such as status
            // and interview id, are sent along too.
            CommonController.getInstance().post("http://api.jobs.example/User/getUserInterviewInfo", activity.map, activity, SubscribeDetailActivity.getInterviewInfoHandler(activity), UserInterviewInfoResp.class);
        } else {
            MentionUtil.showToast(activity, bean.error);
        }
    }

}
