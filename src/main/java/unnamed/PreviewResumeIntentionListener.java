/*
 * Opens PersonalIntensionActivity with the previewed resume's resumeInfo under "resumeInfo".
 * Clicks do nothing until a reply with a list has been stored by the preview handler.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PersonalIntensionActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;

public final class PreviewResumeIntentionListener implements
		OnClickListener {
	final PreviewResumeActivity activity;

	public PreviewResumeIntentionListener(
			final PreviewResumeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		if (PreviewResumeActivity.getResumeResp(activity) != null
				&& PreviewResumeActivity.getResumeResp(activity).list != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("resumeInfo", PreviewResumeActivity.getResumeResp(activity).list.resumeInfo);
			activity.openActivity(PersonalIntensionActivity.class, bundle);
		}
	}
}
