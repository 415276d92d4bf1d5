/*
 * Click listener that forwards every tap to TopicDetailActivity.handleActionClick with the
 * activity it was built for; the tapped view is ignored.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;

public final class TopicDetailActionClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicDetailActionClickListener(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        TopicDetailActivity.handleActionClick(this.activity);
    }
}
