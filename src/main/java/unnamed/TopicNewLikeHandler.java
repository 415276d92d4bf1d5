/*
 * Applies the server's answer to a like or unlike on the newest list. handleMessage reads the
 * BaseBean from the message, re-enables the saved like button, and branches on the "status" param
 * that was sent. On success it updates the item at the saved position in TopicNewView's list: its
 * good_for_me flag, its count_good string, and the button's icon and text. On failure it shows the
 * server's error as a toast and changes nothing else.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.view.TopicNewView;

public final class TopicNewLikeHandler extends Handler {

    public TopicNewLikeHandler(TopicNewView topicNewViewpar) {
        this.topicNewView = topicNewViewpar;
    }

    /**
     * This is the only state the handler uses. The topic list, the position, the button and the
     * params are all read from it at the time the reply arrives.
     */
    final TopicNewView topicNewView;

    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be a BaseBean, or the cast throws.
        BaseBean resp = (BaseBean) msg.obj;
        // The button is re-enabled first, so it works again after both success and failure.
        TopicNewView.getTipText(topicNewView).setEnabled(true);
        if (resp.success == 1) {
            // "1" means a like was sent; any other status is treated as an unlike.
            if (((String) TopicNewView.getParams(topicNewView).get("status"))
                    .equals("1")) { // 点赞
                TopicNewView.getTopicList(topicNewView)
                        .get(TopicNewView.getPosition(topicNewView)).good_for_me = 1;
                // An empty count becomes "1" directly, and a numeric one is incremented, so "12"
                // becomes "13".
                if (TextUtils
                        .isEmpty(TopicNewView
                                .getTopicList(topicNewView)
                                .get(TopicNewView.getPosition(topicNewView))
                                .count_good)) {
                    TopicNewView.getTopicList(topicNewView)
                            .get(TopicNewView.getPosition(topicNewView)).count_good = "1";
                } else {
                    int temp = Integer.parseInt(TopicNewView
                            .getTopicList(topicNewView)
                            .get(TopicNewView.getPosition(topicNewView)).count_good);
                    TopicNewView.getTopicList(topicNewView)
                            .get(TopicNewView.getPosition(topicNewView)).count_good = (temp + 1)
                            + "";
                }
                // The light gray icon matches how TopicNewAdapter draws good_for_me 1, so the row
                // does not change look when it is rebound.
                TopicNewView.getTipText(topicNewView)
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_action_social_thumb_up_light_gray,
                                0, 0, 0);
                TopicNewView
                        .getTipText(topicNewView)
                        .setText(
                                TopicNewView.getTopicList(topicNewView)
                                        .get(TopicNewView
                                                .getPosition(topicNewView)).count_good);
            } else { // 取消点赞
                // good_for_me 2 makes the adapter draw the normal icon on later binds.
                TopicNewView.getTopicList(topicNewView)
                        .get(TopicNewView.getPosition(topicNewView)).good_for_me = 2;
                // On this path count_good must be an integer string, so "13" becomes "12".
                int temp = Integer.parseInt(TopicNewView.getTopicList(
                        topicNewView).get(
                        TopicNewView.getPosition(topicNewView)).count_good);
                TopicNewView.getTopicList(topicNewView)
                        .get(TopicNewView.getPosition(topicNewView)).count_good = (temp - 1)
                        + "";
                TopicNewView.getTipText(topicNewView)
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_action_social_thumb_up, 0, 0, 0);
                TopicNewView
                        .getTipText(topicNewView)
                        .setText(
                                TopicNewView.getTopicList(topicNewView)
                                        .get(TopicNewView
                                                .getPosition(topicNewView)).count_good);
            }
        } else {
            // resp.error becomes the toast text; the item and the button's count stay as they
            // were.
            MentionUtil
                    .showToast(TopicNewView.getContext(topicNewView), resp.error);
        }
    }
}
