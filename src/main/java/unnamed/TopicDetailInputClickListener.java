/*
 * Handles taps on the comment input. When the activity reports the keyboard as hidden, it shows
 * the keyboard and tells the activity so; in every case it sets the input to plain text entry.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.util.KeyBoardUtil;

public final class TopicDetailInputClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicDetailInputClickListener(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        if (TopicDetailActivity.isKeyboardHidden(this.activity)) {
            KeyBoardUtil.showKeyBoard(this.activity);
            TopicDetailActivity.onKeyboardShown(this.activity);
        }
        TopicDetailActivity.getCommentInput(this.activity).setInputType(InputType.TYPE_CLASS_TEXT);
    }
}
