/*
 * Does not hold a dialog: it reads the address dialog from the activity at click time and cancels
 * whichever one the activity holds then.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Cancels the activity's address dialog, looked up when tapped.
 */
public final class AddressDismissListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public AddressDismissListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromOtherActivity.getAddressDialog(activity).cancel();
	}
}
