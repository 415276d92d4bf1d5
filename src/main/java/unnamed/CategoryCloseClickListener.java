/*
 * Cancels the job-search screen's category dialog when its footer control is tapped; the chosen
 * category is unchanged, since only CategorySelectCallback stores one.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * The category dialog's footer close control.
 */
public final class CategoryCloseClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;
	private final Dialog dialog;

	public CategoryCloseClickListener(GHOSTJobSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
