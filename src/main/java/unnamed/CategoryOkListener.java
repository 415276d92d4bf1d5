package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * A choice is applied as soon as it is tapped, so this only closes the single-choice list dialog.
 */
public final class CategoryOkListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public CategoryOkListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
