/*
 * Starts a reply to one review when its row is tapped. It shows the keyboard, sets the comment
 * input to plain text, focuses the input, puts the reviewer's name in the hint and records the
 * reviewer's user id on the activity as the reply target.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.TopicDetailReviewItem;
import com.zenroro.xiaomei.util.KeyBoardUtil;

final class TopicDetailReplyClickListener implements View.OnClickListener {
    final TopicDetailReviewAdapter adapter;
    private final TopicDetailReviewItem item;

    TopicDetailReplyClickListener(TopicDetailReviewAdapter topicDetailReviewAdapter, TopicDetailReviewItem topicDetailReviewItem) {
        this.adapter = topicDetailReviewAdapter;
        this.item = topicDetailReviewItem;
    }

    @Override
    public final void onClick(View v) {
        KeyBoardUtil.showKeyBoard(this.adapter.activity);
        TopicDetailActivity.getCommentInput(this.adapter.activity).setInputType(InputType.TYPE_CLASS_TEXT);
        TopicDetailActivity.getCommentInput(this.adapter.activity).requestFocus();
        // The hint names the reviewer, so the user can see whom the next comment answers.
        TopicDetailActivity.getCommentInput(this.adapter.activity).setHint("回复" + this.item.from_user_name);
        TopicDetailActivity.setReplyUserId(this.adapter.activity, this.item.from_user_id);
    }
}
