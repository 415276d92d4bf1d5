/*
 * Click listener that dismisses its dialog; unlike cancel(), dismiss() does not invoke a cancel
 * listener, only the dismiss listener if one is set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
	final InputPersonalInfoFromHomeActivity activity;
	private final Dialog dialog;
	
	public DialogDismissClickListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
