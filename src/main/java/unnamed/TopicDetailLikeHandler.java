/*
 * Handles the server reply to a like or unlike of a topic. On success, the status value in the
 * activity's request map decides the direction, and the handler updates the topic's good_for_me
 * flag, the icon and the count text in the like view. On failure it shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class TopicDetailLikeHandler extends Handler {
    final TopicDetailActivity activity;

    public TopicDetailLikeHandler(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        BaseBean baseBean = (BaseBean) msg.obj;
        // Re-enabled before the success check, so the button comes back in both outcomes.
        TopicDetailActivity.getLikeView(this.activity).setEnabled(true);
        if (baseBean.success == 1) {
            // "status" 1 means the topic was liked, otherwise the like was withdrawn
            if (this.activity.map.get("status").equals("1")) {
                TopicDetailActivity.getTopicDetail(this.activity).list.good_for_me = 1;
                TopicDetailActivity.getLikeView(this.activity).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_yes, 0, 0, 0);
                String trim = TopicDetailActivity.getLikeView(this.activity).getText().toString();
                // An empty count counts as zero, so the first like shows 1.
                if (TextUtils.isEmpty(trim)) {
                    TopicDetailActivity.getLikeView(this.activity).setText("1");
                } else {
                    TopicDetailActivity.getLikeView(this.activity).setText(new StringBuilder(String.valueOf(Integer.parseInt(trim) + 1)).toString());
                }
            } else {
                // Here good_for_me becomes 2 and the count drops by one, e.g. 5 becomes 4; this
                // branch expects the view to hold a number.
                TopicDetailActivity.getTopicDetail(this.activity).list.good_for_me = 2;
                TopicDetailActivity.getLikeView(this.activity).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_no, 0, 0, 0);
                TopicDetailActivity.getLikeView(this.activity).setText(new StringBuilder(String.valueOf(Integer.parseInt(TopicDetailActivity.getLikeView(this.activity).getText().toString()) - 1)).toString());
            }
        } else {
            MentionUtil.showToast(this.activity, baseBean.error);
        }
    }
}
