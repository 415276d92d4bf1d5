/*
 * Close button listener that finishes the topic posting screen without setting a result.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PostTopicActivity;

public final class PostTopicCloseListener implements
        OnClickListener {

    final PostTopicActivity activity;

    public PostTopicCloseListener(final PostTopicActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        activity.finish();
    }
}
