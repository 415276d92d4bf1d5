package unnamed;

import android.widget.TextView;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Mirrors the wheel into the text as current item plus offset, e.g. item 10 with offset 150 shows
 * "160". Changes during a scroll are skipped; WheelScrollValueListener writes the final value.
 */
public final class WheelValueListener implements OnWheelChangedListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final WheelView wheelView;
	private final int offset;
	private final TextView textView;

	public WheelValueListener(InputPersonalInfoFromOtherActivity activity, WheelView wheelView, int offset, TextView textView) {
		this.activity = activity;
		this.wheelView = wheelView;
		this.offset = offset;
		this.textView = textView;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!InputPersonalInfoFromOtherActivity.isPickedFlag(activity)) {
			InputPersonalInfoFromOtherActivity.setInitialized(activity, true);
			InputPersonalInfoFromOtherActivity.setInitialized(activity, false);
			textView.setText("" + (wheelView.getCurrentItem() + offset));
		}
	}
}
