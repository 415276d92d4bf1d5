/*
 * Handles a server reply for TopicDetailActivity. On success it shows the response's data text as
 * a toast and dismisses the activity's dialog; otherwise it shows the error text and leaves the
 * dialog open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class TopicDetailProgressHandler extends Handler {
    final TopicDetailActivity activity;

    public TopicDetailProgressHandler(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            MentionUtil.showToast(this.activity, baseBean.data);
            TopicDetailActivity.getDialog(this.activity).dismiss();
        } else {
            MentionUtil.showToast(this.activity, baseBean.error);
        }
    }
}
