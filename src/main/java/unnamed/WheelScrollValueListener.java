/*
 * Works with WheelValueListener through the activity's picked flag. While the flag is true, that
 * listener skips its updates, so this listener writes the final value once the scroll stops.
 */
package unnamed;

import android.widget.TextView;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Marks the wheel as scrolling, so WheelValueListener skips updates, and writes the value once the
 * scroll stops.
 */
public final class WheelScrollValueListener implements OnWheelScrollListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final WheelView wheelView;
	private final int offset;
	private final TextView textView;

	public WheelScrollValueListener(InputPersonalInfoFromOtherActivity activity, WheelView wheelView, int offset, TextView textView) {
		this.activity = activity;
		this.wheelView = wheelView;
		this.offset = offset;
		this.textView = textView;
	}

	@Override
	public final void onScrollingStarted(WheelView wheel) {
		InputPersonalInfoFromOtherActivity.setPickedFlag(activity, true);
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		InputPersonalInfoFromOtherActivity.setPickedFlag(activity, false);
		// This sets the initialized state to true and then back to false, so it ends false.
		// WheelValueListener makes the same two calls in the same order.
		InputPersonalInfoFromOtherActivity.setInitialized(activity, true);
		InputPersonalInfoFromOtherActivity.setInitialized(activity, false);
		// The text is read from the stored wheelView, not from the wheel argument. For example,
		// item 5 with offset 1990 shows "1995".
		textView.setText("" + (wheelView.getCurrentItem() + offset));
	}
}
