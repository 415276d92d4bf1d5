/*
 * Numeric wheel over indices 0 to 50 that draws each item with its own layout and shows the index
 * times 100; index 18 reads "1800".
 */
package unnamed;

import android.app.Activity;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.R;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Salary wheel: item i reads i * 100 (0 to 5000 yuan).
 */
public final class SalaryWheelAdapter extends NumericWheelAdapter {

	final GHOSTJobSearchActivity activity;

	public SalaryWheelAdapter(GHOSTJobSearchActivity activity, Activity context) {
		super(context, 0, 50);
		this.activity = activity;
		setItemResource(R.layout.wheel_text_item);
		setItemTextResource(R.id.text);
	}

	@Override
	public CharSequence getItemText(int index) {
		// Any index outside 0 to 50, such as 51 or -1, returns null.
		if (index >= 0 && index < getItemsCount()) {
			return Integer.toString(index * 100);
		}
		return null;
	}
}
