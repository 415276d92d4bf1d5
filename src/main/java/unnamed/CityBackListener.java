/*
 * Closes the city screen on click by finishing the activity passed to the constructor.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CityActivity;

public final class CityBackListener implements
		android.view.View.OnClickListener {
	final CityActivity activity;

	public CityBackListener(CityActivity cityactivity) {
		activity = cityactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
