package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * The salary dialog's back icon closes the dialog without taking the value.
 */
public final class SalaryIconClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;
	private final Dialog dialog;

	public SalaryIconClickListener(GHOSTJobSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
