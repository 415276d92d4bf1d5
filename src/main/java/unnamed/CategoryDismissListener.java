/*
 * Dismisses the job-intention list dialog; it calls dismiss rather than cancel, so no cancel
 * listener on the dialog is fired.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Closes the job-intention list dialog from its back image.
 */
public final class CategoryDismissListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public CategoryDismissListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
