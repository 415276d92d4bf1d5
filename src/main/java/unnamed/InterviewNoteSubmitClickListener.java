/*
 * Submits interview feedback: stores status "4" on the screen, adds status, interview id and note
 * id to the screen's shared request map, and posts it with the same set-status handler the confirm
 * action uses.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

/**
 * 面试反馈提交点击事件
 */
public final class InterviewNoteSubmitClickListener implements View.OnClickListener {

    final SubscribeDetailActivity activity;

    public InterviewNoteSubmitClickListener(SubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SubscribeDetailActivity.setStatus(activity, "4");
        activity.map.put("status", "4");
        activity.map.put("interview_id", SubscribeDetailActivity.getInterviewId(activity));
        // The map belongs to the screen and is not cleared here, so keys left by earlier requests
        // are sent as well.
        activity.map.put("note_id", SubscribeDetailActivity.getNoteId(activity));
        CommonController.getInstance().post("http://api.jobs.example/User/setInterviewStatus", activity.map, activity, SubscribeDetailActivity.getSetStatusHandler(activity), BaseBean.class);
    }
}
