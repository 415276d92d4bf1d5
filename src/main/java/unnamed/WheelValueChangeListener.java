/*
 * Mirrors a wheel's position into a text view as a number offset by a fixed index, and checks the
 * activity's complex-changing flag before doing so.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class WheelValueChangeListener implements OnWheelChangedListener{
	final InputPersonalInfoFromHomeActivity activity;
	private final WheelView wheelView;
	private final TextView textView;
	private final int index;
	
	public WheelValueChangeListener(InputPersonalInfoFromHomeActivity activity, WheelView wheelView, int index, TextView textView) {
		this.activity = activity;
		this.wheelView = wheelView;
		this.index = index;
		this.textView = textView;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Returns early while the activity's flag is set, so changes made during such an update do
		// not overwrite the text.
		if (InputPersonalInfoFromHomeActivity.complexChanging(activity))
			return;
		InputPersonalInfoFromHomeActivity.setComplexChanging(activity, true);
		InputPersonalInfoFromHomeActivity.setComplexChanging(activity, false);
		// Reads the stored wheel rather than the callback argument; with index 150, item 10 shows
		// "160".
		int i = wheelView.getCurrentItem() + index;
		this.textView.setText("" + i);
	}
}
