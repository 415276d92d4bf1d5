/*
 * On click, opens the title-editing screen for the job location with the "from_job_site" tag, the
 * resume id, a label and the location currently shown, and expects a result under request code 20.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class JobLocationEditClickListener implements View.OnClickListener{
	final InputPersonalInfoFromHomeActivity activity;
	public JobLocationEditClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("from", "from_job_site");
		bundle.putString("resumeid", InputPersonalInfoFromHomeActivity.getResumeId(activity));
		bundle.putString("title", "求职地点");
        // The shown text is read at click time, so the latest displayed value is sent.
        bundle.putString("name", InputPersonalInfoFromHomeActivity.getJobSiteView(activity).getText().toString());
		activity.openActivity(ChangeResumeTitleActivity.class, bundle, 20);
	}
}
