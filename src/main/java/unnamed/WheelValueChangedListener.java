/*
 * Writes the wheel's current item plus an offset to a label on each value change, except while the
 * activity reports that the wheel is being scrolled.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class WheelValueChangedListener implements OnWheelChangedListener {

	final InputPersonalInfoActivity activity;

	private final WheelView wheelView;

	private final int offset; 
	private final TextView valueView;

	public WheelValueChangedListener(InputPersonalInfoActivity activity,
			WheelView wheelView, int offset, TextView valueView) {
		this.activity = activity;
		this.wheelView = wheelView;
		this.offset = offset;
		this.valueView = valueView;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		// During a scroll the scroll listener writes the final value when scrolling finishes, so
		// intermediate steps do not reach the label. With offset 0 and item 7, the label shows
		// "7".
		if (!InputPersonalInfoActivity.isWheelScrolling(activity)) {
			InputPersonalInfoActivity.setWheelChanged(activity, true);
			InputPersonalInfoActivity.setWheelChanged(activity, false);
			int value = wheelView.getCurrentItem() + offset;
			valueView.setText("" + value);
		}
	}

}
