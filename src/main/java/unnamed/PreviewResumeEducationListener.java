/*
 * Opens EducationListActivity for the previewed resume, passing "from" as "previewresumeactivity"
 * and its resume_id as "resumeid". Clicks do nothing until a reply with a list is stored by the
 * preview handler.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.EducationListActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;

public final class PreviewResumeEducationListener implements
		OnClickListener {
	final PreviewResumeActivity activity;

	public PreviewResumeEducationListener(
			final PreviewResumeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		if (PreviewResumeActivity.getResumeResp(activity) != null
				&& PreviewResumeActivity.getResumeResp(activity).list != null) {
			Bundle bundle = new Bundle();
			bundle.putString("from", "previewresumeactivity");
			bundle.putString("resumeid",
					PreviewResumeActivity.getResumeResp(activity).list.resumeInfo.resume_id);
			activity.openActivity(EducationListActivity.class, bundle);
		}
	}
}
