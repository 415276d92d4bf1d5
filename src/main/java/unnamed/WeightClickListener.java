/*
 * On click, opens the number picker with type 5, which InfoConfirmClickListener treats as weight,
 * along with the values 30, 100 and 40 and the title '体重'.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class WeightClickListener implements View.OnClickListener{
	final InputPersonalInfoFromHomeActivity activity;
	public WeightClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromHomeActivity.showNumberPickerDialog(activity, 5, 30, 100, 40, "体重");
	}
}
