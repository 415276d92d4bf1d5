/*
 * On click, opens the activity's language dialog under the title '语言', using the language list the
 * activity holds rather than a list built here.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class LanguageClickListener implements View.OnClickListener{
	final InputPersonalInfoFromHomeActivity activity;

	public LanguageClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromHomeActivity.showLanguageDialog(activity, InputPersonalInfoFromHomeActivity.getLanguageList(activity), "语言");
	}
}
