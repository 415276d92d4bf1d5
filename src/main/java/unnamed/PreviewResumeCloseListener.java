/*
 * Close button listener that returns result code 21 to the caller, then finishes the preview.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PreviewResumeActivity;

public final class PreviewResumeCloseListener implements
		OnClickListener {

	final PreviewResumeActivity activity;

	public PreviewResumeCloseListener(final PreviewResumeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		activity.setResult(21);
		activity.finish();
	}
}
