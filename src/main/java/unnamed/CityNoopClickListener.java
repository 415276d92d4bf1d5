/*
 * Click listener whose onClick does nothing; it only holds the city activity it was built with.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CityActivity;

public final class CityNoopClickListener implements
		android.view.View.OnClickListener {
	final CityActivity activity;

	public CityNoopClickListener(CityActivity cityactivity) {
		activity = cityactivity;
	}

	public final void onClick(View view) {}
}
