package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * The age follows the birthday, so this opens the birthday dialog, whose confirm writes both.
 */
public final class ClickAgeListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickAgeListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromOtherActivity.showBirthdayDialog(activity);
	}
}
