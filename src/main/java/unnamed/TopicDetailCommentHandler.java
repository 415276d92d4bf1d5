/*
 * Handles the server reply to posting a comment on a topic. On success it builds a review item
 * from the stored user name and logo and the current text of the comment input. It puts that item
 * at the head of the activity's review list, clears the input, drops the no-reviews placeholder
 * when needed, refreshes the adapter and the count, hides the keyboard and shows a toast. On
 * failure it shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicDetailReviewItem;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

import java.util.ArrayList;

public final class TopicDetailCommentHandler extends Handler {
    final TopicDetailActivity activity;

    public TopicDetailCommentHandler(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be a BaseBean; success 1 means the comment was accepted.
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            // Prepend the posted comment to the local review list
            TopicDetailReviewItem item = new TopicDetailReviewItem();
            item.from_user_name = SharedPreferenceUtil.getInfoString(this.activity, "user_name");
            item.from_user_logo = SharedPreferenceUtil.getInfoString(this.activity, "user_logo");
            // The text is read here, before the input is cleared further down; reversing that
            // order would store an empty comment.
            item.content = TopicDetailActivity.getCommentInput(this.activity).getText().toString();
            // -2 does not end in -1, so TopicDetailReviewAdapter shows this row instead of hiding
            // it as a placeholder.
            item.topic_id = "-2";
            // The list is created on demand when no reviews were loaded yet.
            if (TopicDetailActivity.getReviewList(this.activity) == null) {
                TopicDetailActivity.setReviewList(this.activity, new ArrayList());
            }
            // Index 0 places the new comment first.
            TopicDetailActivity.getReviewList(this.activity).add(0, item);
            TopicDetailActivity.getReviewListView(this.activity).setFocusable(false);
            TopicDetailActivity.getCommentInput(this.activity).setText(""); // Reset the comment input field
            if (TopicDetailActivity.hasNoReviews(this.activity)) {
                // Remove the placeholder entry shown while there were no reviews
                for (int i = 0; i < TopicDetailActivity.getReviewList(this.activity).size(); i++) {
                    if (TopicDetailActivity.getReviewList(this.activity).get(i).topic_id.equals("-1")) {
                        TopicDetailActivity.getReviewList(this.activity).remove(i);
                        break;
                    }
                }
            }
            TopicDetailActivity.getReviewAdapter(this.activity).notifyDataSetChanged();
            // The count is the list size after insertion and placeholder removal, e.g. one
            // placeholder plus the new comment shows 1.
            TopicDetailActivity.getReviewCountView(this.activity).setText(new StringBuilder().append(TopicDetailActivity.getReviewList(this.activity).size()).toString());
            TopicDetailActivity.getReviewListView(this.activity).setDividerHeight(1);
            KeyBoardUtil.hideKeyBoard(this.activity);
            MentionUtil.showToast(this.activity, "评论成功");
        } else {
            // Shows error message when fails sending the comment
            MentionUtil.showToast(this.activity, baseBean.error);
        }
    }
}
