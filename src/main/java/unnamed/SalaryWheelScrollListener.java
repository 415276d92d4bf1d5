package unnamed;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Marks the salary wheel as scrolling (the change listener then waits) and writes the final value
 * and index into the label when the scroll ends.
 */
public final class SalaryWheelScrollListener implements OnWheelScrollListener {

	final GHOSTJobSearchActivity activity;
	private final WheelView wheelView;

	public SalaryWheelScrollListener(GHOSTJobSearchActivity activity, WheelView wheelView) {
		this.activity = activity;
		this.wheelView = wheelView;
	}

	@Override
	public final void onScrollingStarted(WheelView wheel) {
		GHOSTJobSearchActivity.setSalaryEnabled(activity, true);
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		GHOSTJobSearchActivity.setSalaryEnabled(activity, false);
		GHOSTJobSearchActivity.getSalaryText(activity).setText(wheelView.getCurrentItem() * 100 + "");
		GHOSTJobSearchActivity.getSalaryText(activity).setTag(wheelView.getCurrentItem() + "");
	}
}
