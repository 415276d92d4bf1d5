/*
 * Cancels the job-search screen's category dialog when its background is tapped, leaving the
 * stored category name and the subtitle text unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * A tap on the category dialog's background closes it.
 */
public final class CategoryDialogDismissListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;
	private final Dialog dialog;

	public CategoryDialogDismissListener(GHOSTJobSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
