package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.view.WheelMain;

/**
 * Called by WheelMain when its date changes, so the dialog's text follows the wheels.
 */
public final class BirthdayPickListener implements WheelMain.UpdateDateEvent {
	final InputPersonalInfoFromOtherActivity activity;
	private final TextView textView;

	public BirthdayPickListener(InputPersonalInfoFromOtherActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public final void eventType() {
		textView.setText(InputPersonalInfoFromOtherActivity.getWheelMain(activity).getTime());
	}
}
