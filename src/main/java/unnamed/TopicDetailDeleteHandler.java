/*
 * Handles the server reply to deleting a topic. On success it returns result code 22 to the
 * caller, with the topic's current position and origin as extras, and closes the detail screen.
 * Otherwise it shows a retry toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class TopicDetailDeleteHandler extends Handler {
    final TopicDetailActivity activity;

    public TopicDetailDeleteHandler(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The base Handler implementation does nothing, so this call does not affect the result.
        super.handleMessage(msg);
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            Intent intent = new Intent();
            intent.putExtra("currentPosition", TopicDetailActivity.getCurrentPosition(this.activity));
            intent.putExtra("from", TopicDetailActivity.getFrom(this.activity));
            this.activity.setResult(22, intent);
            this.activity.finish();
        } else {
            MentionUtil.showToast(this.activity, "删除失败，请稍后重试");
        }
    }
}
