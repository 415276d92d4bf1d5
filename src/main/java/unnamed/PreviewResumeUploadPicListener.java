/*
 * Opens ResumeUploadPicActivity with no extras. Unlike the other preview listeners, it does not
 * wait for the resume reply.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.ResumeUploadPicActivity;

public final class PreviewResumeUploadPicListener implements
		OnClickListener {
	final PreviewResumeActivity activity;

	public PreviewResumeUploadPicListener(
			final PreviewResumeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		activity.openActivity(ResumeUploadPicActivity.class);
	}
}
