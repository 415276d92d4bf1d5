package unnamed;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * Writes the wheel's value (index * 100) into the salary label and the index into its tag, unless
 * the wheel is being scrolled: SalaryWheelScrollListener writes it when the scroll ends.
 */
public final class SalaryWheelChangeListener implements OnWheelChangedListener {

	final GHOSTJobSearchActivity activity;
	private final WheelView wheelView;

	public SalaryWheelChangeListener(GHOSTJobSearchActivity activity, WheelView wheelView) {
		this.activity = activity;
		this.wheelView = wheelView;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!GHOSTJobSearchActivity.getSalaryEnabled(activity)) {
			GHOSTJobSearchActivity.getSalaryText(activity).setText(wheelView.getCurrentItem() * 100 + "");
			GHOSTJobSearchActivity.getSalaryText(activity).setTag(wheelView.getCurrentItem() + "");
		}
	}
}
