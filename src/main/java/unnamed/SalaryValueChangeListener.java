package unnamed;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * Change listener of the salary wheel that does nothing; SalaryWheelChangeListener updates the
 * label.
 */
public final class SalaryValueChangeListener implements OnWheelChangedListener {

	final GHOSTJobSearchActivity activity;

	public SalaryValueChangeListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
