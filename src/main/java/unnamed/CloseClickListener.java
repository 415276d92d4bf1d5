/*
 * Click handler that only finishes the job list activity it was built with.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobListActivity;

public final class CloseClickListener implements View.OnClickListener {
    final JobListActivity activity;

    public CloseClickListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
