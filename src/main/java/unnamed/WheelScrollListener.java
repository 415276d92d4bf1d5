/*
 * Tracks wheel scrolling on the activity and, when a scroll ends, writes the selected value to a
 * label. The value is the current item index plus the offset, so index 5 with offset 18 shows
 * "23".
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class WheelScrollListener implements OnWheelScrollListener {

	final InputPersonalInfoActivity activity;

	private final WheelView wheelView;

	private final int offset;

	private final TextView valueView;

	public WheelScrollListener(InputPersonalInfoActivity activity,
			WheelView wheelView, int offset, TextView valueView) {
		this.activity = activity;
		this.wheelView = wheelView;
		this.offset = offset;
		this.valueView = valueView;
	}

	@Override
	public final void onScrollingStarted(WheelView wheel) {
		// While this flag is true, the value-changed listener skips its label updates, so during a
		// scroll the label changes only once the scroll finishes.
		InputPersonalInfoActivity.setWheelScrolling(activity, true);
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		InputPersonalInfoActivity.setWheelScrolling(activity, false);
		InputPersonalInfoActivity.setWheelChanged(activity, true);
		InputPersonalInfoActivity.setWheelChanged(activity, false);
		int age = wheelView.getCurrentItem() + offset;
		valueView.setText("" + age);
	}

}
