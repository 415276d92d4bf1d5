/*
 * Moves the tapped wheel to the tapped item with an animated scroll. Writing the salary label is
 * left to the wheel's change and scroll listeners.
 */
package unnamed;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

/**
 * Tapping a salary item scrolls the wheel to it.
 */
public final class SalaryWheelClickListener implements OnWheelClickedListener {

	final GHOSTJobSearchActivity activity;

	public SalaryWheelClickListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex, true);
	}
}
