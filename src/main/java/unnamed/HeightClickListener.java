/*
 * On click, opens the activity's number picker with type 4, which InfoConfirmClickListener treats
 * as height, along with the values 150, 210 and 160 and the title '身高'.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class HeightClickListener implements View.OnClickListener {
	final InputPersonalInfoFromHomeActivity activity;
	
	public HeightClickListener (InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromHomeActivity.showNumberPickerDialog(activity, 4, 150, 210, 160, "身高");
	}
}
