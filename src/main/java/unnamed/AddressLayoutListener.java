/*
 * On click, resets the given image to the back arrow, then calls dealSecond. It passes the address
 * dialog, the animation controller and both list views, each read from the activity at click time
 * rather than stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;

/**
 * Puts the back image back and hands the address dialog and both lists to dealSecond.
 */
public final class AddressLayoutListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final ImageView imageView;

	public AddressLayoutListener(InputPersonalInfoFromOtherActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View view) {
		imageView.setImageResource(R.drawable.back_button);
		activity.dealSecond(InputPersonalInfoFromOtherActivity.getAddressDialog(activity), InputPersonalInfoFromOtherActivity.getAnimationController(activity), InputPersonalInfoFromOtherActivity.getProvinceListView(activity), InputPersonalInfoFromOtherActivity.getCityListView(activity));
	}
}
