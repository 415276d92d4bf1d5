/*
 * Applies the server's answer to a like or unlike on the hot list. handleMessage takes the
 * BaseBean from the message and re-enables the like button saved on TopicHotView. On success it
 * updates the item at the saved position: its good_for_me flag, its count_good string, and the
 * button's icon and text. On failure it only shows the server's error as a toast and leaves the
 * item unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.view.TopicHotView;

/**
 * 赞处理
 */
public final class TopicHotLikeHandler extends Handler {

    public TopicHotLikeHandler(TopicHotView topicHotViewpar) {
        this.topicHotView = topicHotViewpar;
    }

    /**
     * Holds everything this handler reads: the topic list, the saved position, the saved button
     * and the request params.
     */
    final TopicHotView topicHotView;

    /**
     * Runs when the like or unlike post returns. It reads back the position, button and "status"
     * of that click, which TopicHotLikeClickListener's reply handler has just put back on the view,
     * so a click on another row in between does not change them.
     */
    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be a BaseBean; the cast fails on any other object.
        BaseBean resp = (BaseBean) msg.obj;
        // The button is re-enabled before the result is checked, so it can be pressed again
        // whether or not the request worked. The click listener disabled it while the request was
        // out.
        TopicHotView.getTipText(topicHotView).setEnabled(true);
        if (resp.success == 1) {
            // Status "1" was sent to like. Any other value takes the unlike path; the click
            // listener only ever sets "2" otherwise.
            if (((String) TopicHotView.getParams(topicHotView).get("status"))
                    .equals("1")) { // 点赞
                TopicHotView.getTopicList(topicHotView)
                        .get(TopicHotView.getPosition(topicHotView)).good_for_me = 1;
                // An empty count means no likes yet, so the first like stores "1" without parsing.
                // Otherwise the count is parsed and incremented, so "7" becomes "8".
                if (TextUtils
                        .isEmpty(TopicHotView
                                .getTopicList(topicHotView)
                                .get(TopicHotView.getPosition(topicHotView))
                                .count_good)) {
                    TopicHotView.getTopicList(topicHotView)
                            .get(TopicHotView.getPosition(topicHotView)).count_good = "1";
                } else {
                    int temp = Integer.parseInt(TopicHotView
                            .getTopicList(topicHotView)
                            .get(TopicHotView.getPosition(topicHotView)).count_good);
                    TopicHotView.getTopicList(topicHotView)
                            .get(TopicHotView.getPosition(topicHotView)).count_good = (temp + 1)
                            + "";
                }
                // The light gray icon and the new count match what TopicHotAdapter draws for
                // good_for_me 1, so the row looks the same when it is next rebound.
                TopicHotView.getTipText(topicHotView)
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_action_social_thumb_up_light_gray,
                                0, 0, 0);
                TopicHotView
                        .getTipText(topicHotView)
                        .setText(
                                TopicHotView.getTopicList(topicHotView)
                                        .get(TopicHotView
                                                .getPosition(topicHotView)).count_good);
            } else { // 取消点赞
                // Unlike sets good_for_me to 2, which the adapter draws with the normal icon.
                TopicHotView.getTopicList(topicHotView)
                        .get(TopicHotView.getPosition(topicHotView)).good_for_me = 2;
                // count_good must be an integer string on this path, so "8" becomes "7".
                int temp = Integer.parseInt(TopicHotView.getTopicList(
                        topicHotView).get(
                        TopicHotView.getPosition(topicHotView)).count_good);
                TopicHotView.getTopicList(topicHotView)
                        .get(TopicHotView.getPosition(topicHotView)).count_good = (temp - 1)
                        + "";
                TopicHotView.getTipText(topicHotView)
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_action_social_thumb_up, 0, 0, 0);
                TopicHotView
                        .getTipText(topicHotView)
                        .setText(
                                TopicHotView.getTopicList(topicHotView)
                                        .get(TopicHotView
                                                .getPosition(topicHotView)).count_good);
            }
        } else {
            // Only the toast is shown. The item and the button's icon and count stay as they were.
            MentionUtil
                    .showToast(TopicHotView.getContext(topicHotView), resp.error);
        }
    }
}
