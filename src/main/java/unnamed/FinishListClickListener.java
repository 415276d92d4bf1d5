/*
 * Click handler that ends the InterviewListActivity it holds by calling finish, without setting
 * any result.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewListActivity;

public final class FinishListClickListener implements View.OnClickListener {
    final InterviewListActivity activity;

    public FinishListClickListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
