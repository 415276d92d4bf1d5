/*
 * Click handler that ends the InterviewDetailActivity it was built with by calling finish.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewDetailActivity;

public final class CloseOnClickListener implements View.OnClickListener {
    final InterviewDetailActivity activity;

    public CloseOnClickListener(InterviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
