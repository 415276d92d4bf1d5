/*
 * Cancels the given dialog when its back control is tapped; cancel, unlike dismiss, also fires any
 * cancel listener set on the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Closes the job-intention list dialog.
 */
public final class CategoryBackListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public CategoryBackListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
