/*
 * Back button handler for the job detail screen: it runs the activity's beforeFinish step first,
 * then closes the activity.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;

public final class BackClickListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public BackClickListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void onClick(View view) {
        JobDetailActivityNew.beforeFinish(activity);
        activity.finish();
    }
}
