/*
 * Click listener whose only action is to cancel the dialog it was built with, closing it and
 * running any cancel callback.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;

public final class HideDialogClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	private final Dialog dialog;

	public HideDialogClickListener(WaitWorkActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}

}
