/*
 * Lets a tap on a wheel item select it: the tapped index becomes the wheel's current item, with
 * animation.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class WheelItemClickListener4 implements OnWheelClickedListener {

	final InputPersonalInfoActivity activity;

	public WheelItemClickListener4(InputPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex, true);
	}

}
