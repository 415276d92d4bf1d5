package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * A tap on the address dialog's background closes the dialog; the next one opens on the first
 * level again.
 */
public final class AddressDialogDismissListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;
	private final ImageView iconView;

	public AddressDialogDismissListener(GHOSTJobSearchActivity activity, ImageView iconView) {
		this.activity = activity;
		this.iconView = iconView;
	}

	@Override
	public final void onClick(View v) {
		GHOSTJobSearchActivity.clearInCityPage(activity);
		GHOSTJobSearchActivity.getAddressDialog(activity).dismiss();
	}
}
