package unnamed;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * A tapped wheel item becomes the current one, with scroll animation.
 */
public final class WheelClickListener implements OnWheelClickedListener {
	final InputPersonalInfoFromOtherActivity activity;

	public WheelClickListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(WheelView wheelView, int index) {
		wheelView.setCurrentItem(index, true);
	}
}
