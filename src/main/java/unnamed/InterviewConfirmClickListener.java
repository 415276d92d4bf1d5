/*
 * Sends the interview confirmation: records status "2" on the screen, puts that status and the
 * interview id into the screen's shared request map, and posts it so the set-status handler
 * receives the reply.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

/**
 * 确认面试点击事件
 */

public final class InterviewConfirmClickListener implements View.OnClickListener {

    final SubscribeDetailActivity activity;

    public InterviewConfirmClickListener(SubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SubscribeDetailActivity.setStatus(activity, "2");
        activity.map.put("status", "2");
        activity.map.put("interview_id", SubscribeDetailActivity.getInterviewId(activity));
        CommonController.getInstance().post("http://api.jobs.example/User/setInterviewStatus", activity.map, activity, SubscribeDetailActivity.getSetStatusHandler(activity), BaseBean.class);
    }

}
