/*
 * Opens InputPersonalInfoActivity with the previewed resume's resumeInfo under "resumeInfo". A
 * click before any reply is stored, or after one without a list, does nothing, because the stored
 * reply and its list are checked first.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;

public final class PreviewResumeEditInfoListener implements
		OnClickListener {
	final PreviewResumeActivity activity;

	public PreviewResumeEditInfoListener(final PreviewResumeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		if (PreviewResumeActivity.getResumeResp(activity) != null
				&& PreviewResumeActivity.getResumeResp(activity).list != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("resumeInfo", PreviewResumeActivity.getResumeResp(activity).list.resumeInfo);
			activity.openActivity(InputPersonalInfoActivity.class, bundle);
		}
	}
}
