/*
 * Click listener that cancels the given dialog; Dialog.cancel() invokes any cancel listener set on
 * the dialog and then dismisses it, so cancel-side handling still runs.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class DialogCancelClickListener implements View.OnClickListener{
	final InputPersonalInfoFromHomeActivity activity;
	private final Dialog dialog;
	
	public DialogCancelClickListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View view) {
		this.dialog.cancel(); 
	}
}
