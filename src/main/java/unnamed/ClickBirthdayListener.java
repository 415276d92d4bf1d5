/*
 * Opens the personal-info screen's birthday dialog, the same call ClickAgeListener makes;
 * BirthdayOkListener then writes both birthday and age.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Opens the birthday dialog.
 */
public final class ClickBirthdayListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickBirthdayListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromOtherActivity.showBirthdayDialog(activity);
	}
}
