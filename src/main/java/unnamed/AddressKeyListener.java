package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Back key on the address dialog: from the city list back to the province list, else close.
 */
public final class AddressKeyListener implements DialogInterface.OnKeyListener {
	final InputPersonalInfoFromOtherActivity activity;

	public AddressKeyListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (InputPersonalInfoFromOtherActivity.isAddressChosen(activity)) {
				InputPersonalInfoFromOtherActivity.getAnimationController(activity).slideRightOut(InputPersonalInfoFromOtherActivity.getCityListView(activity), 1000L, 0L);
				InputPersonalInfoFromOtherActivity.getAnimationController(activity).slideLeftIn(InputPersonalInfoFromOtherActivity.getProvinceListView(activity), 1000L, 0L);
				InputPersonalInfoFromOtherActivity.clearAddressChosen(activity);
			} else {
				dialogInterface.cancel();
			}
		}
		// every key counts as handled while the dialog shows
		return true;
	}
}
