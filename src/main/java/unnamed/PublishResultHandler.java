/*
 * Handles the publish response for InterviewDetailActivity, which arrives in message.obj as a
 * BaseBean. On success code 1 it shows a success toast, sets result code 21 and finishes.
 * Otherwise it toasts the server's error text and stays open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InterviewDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class PublishResultHandler extends Handler {
    final InterviewDetailActivity activity;

    public PublishResultHandler(InterviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        BaseBean result = (BaseBean) message.obj;
        if (result.success == 1) {
            MentionUtil.showToast(this.activity, "发布成功");
            this.activity.setResult(21);
            this.activity.finish();
        } else {
            MentionUtil.showToast(this.activity, result.error);
        }

    }
}
