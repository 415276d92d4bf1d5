/*
 * Back-button listener for the topic list: a tap finishes TopicListActtivity.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TopicListActtivity;

public final class TopicListBackClickListener implements View.OnClickListener {
    final TopicListActtivity activity;

    public TopicListBackClickListener(TopicListActtivity topicListActtivity) {
        this.activity = topicListActtivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
