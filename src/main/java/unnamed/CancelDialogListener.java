/*
 * Cancels the dialog it was built with whenever its view is clicked, with no other effect on the
 * fragment.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.fragment.ChargeCallFragment;

public final class CancelDialogListener implements View.OnClickListener {
	final ChargeCallFragment fragment;
	private final Dialog dialog;

	public CancelDialogListener(ChargeCallFragment chargeCallFragment, Dialog dialog) {
		this.fragment = chargeCallFragment;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		// Using cancel means an OnCancelListener on the dialog, if one is set, is notified as
		// well.
		dialog.cancel();
	}
}
