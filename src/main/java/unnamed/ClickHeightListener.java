/*
 * Opens the activity's number picker for height (身高) on each click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 4 is the value NumberOkListener treats as height.
 */
public final class ClickHeightListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickHeightListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 150, 210 and 160 are passed to the picker as given; only the type, these numbers and the
		// title differ from the weight row.
		InputPersonalInfoFromOtherActivity.showNumberPicker(activity, 4, 150, 210, 160, "身高");
	}
}
