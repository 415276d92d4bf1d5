/*
 * Wheel change listener whose callback body is empty, so a wheel movement causes no action here;
 * the listener only holds the activity reference.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class WheelChangeIgnoreListener implements OnWheelChangedListener {
	final InputPersonalInfoFromHomeActivity activity;
	
	public WheelChangeIgnoreListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
