/*
 * Copies the salary label's trimmed text into the activity's right-hand text, highlighted, through
 * updateTextWithAnimation, and then cancels the dialog. The value comes from the label, which the
 * wheel listeners keep at the chosen index times 100, and not from the wheel itself.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.R;

/**
 * The salary dialog's confirm control: shows the wheel's value on the screen and closes the
 * dialog.
 */
public final class SalaryConfirmClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;
	private final Dialog dialog;

	public SalaryConfirmClickListener(GHOSTJobSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		GHOSTJobSearchActivity.updateTextWithAnimation(activity, GHOSTJobSearchActivity.getRightText(activity),
				GHOSTJobSearchActivity.getSalaryText(activity).getText().toString().trim(),
				activity.getResources().getColor(R.color.default_highlight_color));
		dialog.cancel();
	}
}
