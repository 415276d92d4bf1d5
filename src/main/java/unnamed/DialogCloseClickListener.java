/*
 * Click listener that cancels its dialog on any click, which runs the dialog's cancel listener, if
 * one is set, before the dialog is dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class DialogCloseClickListener implements View.OnClickListener{
	final InputPersonalInfoFromHomeActivity activity;
	private final Dialog dialog;
	
	public DialogCloseClickListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
