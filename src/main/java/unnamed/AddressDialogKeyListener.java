package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * Back in the address dialog: from the second-level list it slides back to the first over
 * 1000 ms, from the first it cancels the dialog. Every key is consumed.
 */
public final class AddressDialogKeyListener implements DialogInterface.OnKeyListener {

	final GHOSTJobSearchActivity activity;

	public AddressDialogKeyListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (GHOSTJobSearchActivity.getInCityPage(activity)) {
				GHOSTJobSearchActivity.getAnimationController(activity)
						.slideRightOut(GHOSTJobSearchActivity.getCityList(activity), 1000, 0);
				GHOSTJobSearchActivity.getAnimationController(activity)
						.slideLeftIn(GHOSTJobSearchActivity.getProvinceList(activity), 1000, 0);
				GHOSTJobSearchActivity.clearInCityPage(activity);
			} else {
				GHOSTJobSearchActivity.getAddressDialog(activity).cancel();
			}
		}
		return true;
	}
}
