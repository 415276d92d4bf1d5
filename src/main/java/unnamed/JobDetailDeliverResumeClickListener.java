package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;

/**
 * Deliver-resume bar on the job detail screen. A tap on the bar does what the apply button in it
 * does.
 */
public final class JobDetailDeliverResumeClickListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public JobDetailDeliverResumeClickListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void onClick(View view) {
        if (JobDetailActivityNew.getApplyButton(activity).isEnabled()) {
            JobDetailActivityNew.getApplyButton(activity).performClick();
        }
    }
}
