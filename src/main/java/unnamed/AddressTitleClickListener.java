package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * The address dialog's title bar: one step back, from the second-level list to the first, or
 * closes the dialog from the first.
 */
public final class AddressTitleClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;
	private final ImageView iconView;

	public AddressTitleClickListener(GHOSTJobSearchActivity activity, ImageView iconView) {
		this.activity = activity;
		this.iconView = iconView;
	}

	@Override
	public final void onClick(View v) {
		activity.dealSecond(GHOSTJobSearchActivity.getAddressDialog(activity),
				GHOSTJobSearchActivity.getAnimationController(activity),
				GHOSTJobSearchActivity.getProvinceList(activity), GHOSTJobSearchActivity.getCityList(activity));
	}
}
