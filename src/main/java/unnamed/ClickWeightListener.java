/*
 * Opens the activity's number picker for weight (体重) on each click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 5 is the value NumberOkListener treats as weight.
 */
public final class ClickWeightListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickWeightListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 30, 100 and 40 go to the picker as given; only the type, these numbers and the title
		// differ from the height row.
		InputPersonalInfoFromOtherActivity.showNumberPicker(activity, 5, 30, 100, 40, "体重");
	}
}
