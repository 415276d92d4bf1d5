/*
 * Opens the resume preview screen for the loaded resume id, marked as coming from the resume list,
 * then dismisses the activity's dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.PreviewResumeActivity;

public final class PreviewResumeClickListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public PreviewResumeClickListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    /**
     * The bundle built here is passed as extras to the preview screen.
     */
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("resumeid", JobDetailActivityNew.getJobDetailResp(activity).resume_id);
        bundle.putString("from", "resumeList");
        // Request code 20 is the same one the job list uses to start the detail screen.
        activity.openActivity(PreviewResumeActivity.class, bundle, 20);
        activity.myDialog.dismiss();
    }
}
