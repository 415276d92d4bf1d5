/*
 * Copies the wheel picker's current time string into the given text view each time the picker
 * reports an update. The view then shows the latest selection.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.RegisterActivity;
import com.zenroro.xiaomei.view.WheelMain;

/**
 * 时间选择更新事件监听
 */
public final class TimeWheelUpdater  implements WheelMain.UpdateDateEvent {
	final RegisterActivity activity;
	private final TextView timeView;

	/**
	 * 构造方法
	 *
	 * @param tv
	 *            用于显示选择好的时间
	 */
	public TimeWheelUpdater(RegisterActivity activity, TextView tv) {
		this.activity = activity;
		timeView = tv;
	}

	public final void eventType() {
		timeView.setText(RegisterActivity.getWheelPicker(activity).getTime());
	}
}
