/*
 * Cancels the dialog passed in at construction without touching the personal detail, so the row
 * and its stored value stay as they were.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Closes the single-choice list dialog when its title is tapped.
 */
public final class CategoryCancelListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public CategoryCancelListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
