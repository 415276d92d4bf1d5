/*
 * Click handler whose onClick is empty, so clicks on its view have no effect. The activity field
 * is not read.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewDetailActivity;

public final class PlaceholderClickListener implements View.OnClickListener {
    final InterviewDetailActivity activity;

    public PlaceholderClickListener(InterviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
