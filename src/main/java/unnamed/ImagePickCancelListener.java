/*
 * A tap only cancels the dialog passed at construction; no picture request is started and nothing
 * on the activity is changed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Closes the camera/album choice dialog.
 */
public final class ImagePickCancelListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public ImagePickCancelListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Cancel, not dismiss, so a cancel listener on the dialog also runs.
		dialog.cancel();
	}
}
