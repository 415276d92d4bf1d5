/*
 * Closes the city list chooser when the bound view is clicked, by finishing the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ChooseCityListActivity;

public final class ChooseCityFinishListener implements
		android.view.View.OnClickListener {
	final ChooseCityListActivity activity;

	public ChooseCityFinishListener(
			ChooseCityListActivity choosecitylistactivity) {
		activity = choosecitylistactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
