/*
 * Prepares the reply input for a new top-level comment. It calls clearFirstLoad, shows the
 * keyboard, and gives the input a text input type, focus and a fixed hint. Last, it empties the
 * reply user id.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.util.KeyBoardUtil;

public final class TopicReplyClickListener implements android.view.View.OnClickListener {

    final TopicDetailActivity activity;

    public TopicReplyClickListener(TopicDetailActivity topicdetailactivity){
        activity = topicdetailactivity;
    }

    public final void onClick(View view)
    {
        TopicDetailActivity.clearFirstLoad(activity);
        KeyBoardUtil.showKeyBoard(activity);
        TopicDetailActivity.getReplyInput(activity).setInputType(InputType.TYPE_CLASS_TEXT);
        TopicDetailActivity.getReplyInput(activity).requestFocus();
        TopicDetailActivity.getReplyInput(activity).setHint("\u6DFB\u52A0\u8BC4\u8BBA");
        // The empty id makes TopicCommentClickListener send the next comment as a top-level
        // comment to the topic author.
        TopicDetailActivity.setReplyUserId(activity, "");
    }
}
