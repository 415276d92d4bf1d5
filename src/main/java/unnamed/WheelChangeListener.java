/*
 * An OnWheelChangedListener whose onChanged leaves the wheel, the activity and all text untouched,
 * so registering it adds no visible effect.
 */
package unnamed;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Wheel changes are received and ignored; WheelValueListener writes the value.
 */
public final class WheelChangeListener implements OnWheelChangedListener {
	/**
	 * Stored here but never read.
	 */
	final InputPersonalInfoFromOtherActivity activity;

	public WheelChangeListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
