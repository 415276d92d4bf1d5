/*
 * Click listener that holds the input activity and, on any click, passes that activity to its
 * static goBack method; the clicked view is not consulted.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class ActivityBackClickListener implements View.OnClickListener {
	final InputPersonalInfoFromHomeActivity activity;

	public ActivityBackClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromHomeActivity.goBack(activity);
	}
}
