/*
 * Click handler that ignores clicks. Its InterviewDetailActivity field is never read.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewDetailActivity;

public final class NoOpClickListener implements View.OnClickListener {
    final InterviewDetailActivity activity;

    public NoOpClickListener(InterviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
