/*
 * Click listener that cancels the options dialog of its TopicDetailActivity.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;

public final class TopicCancelClickListener implements android.view.View.OnClickListener {
    final TopicDetailActivity activity;


    public TopicCancelClickListener(TopicDetailActivity topicdetailactivity)
    {
        activity = topicdetailactivity;
    }

    public final void onClick(View view)
    {
        TopicDetailActivity.getOptionsDialog(activity).cancel();
    }
}
