/*
 * On the personal-info screen, copies the wheels' age and date into the personal detail, writes
 * both to their rows in the highlight color, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.R;

/**
 * Confirms the date wheels: stores the birthday and the age worked out from it, and shows both.
 */
public final class BirthdayOkListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public BirthdayOkListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// One color is fetched once and used for both rows.
		int color = activity.getResources().getColor(R.color.default_highlight_color);
		InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).age = InputPersonalInfoFromOtherActivity.getWheelMain(activity).getAge();
		InputPersonalInfoFromOtherActivity.getPersonalDetail(activity).birthday = InputPersonalInfoFromOtherActivity.getWheelMain(activity).getTime();
		// Only the displayed age gets the 岁 suffix: a wheel age of 25 shows as "25岁", while the
		// stored age stays 25.
		InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getAgeView(activity), InputPersonalInfoFromOtherActivity.getWheelMain(activity).getAge() + "岁", color);
		InputPersonalInfoFromOtherActivity.setTextWithColor(activity, InputPersonalInfoFromOtherActivity.getBirthdayView(activity), InputPersonalInfoFromOtherActivity.getWheelMain(activity).getTime(), color);
		dialog.dismiss();
	}
}
