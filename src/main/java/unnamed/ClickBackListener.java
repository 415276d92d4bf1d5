/*
 * Finishes the personal-info activity when its back control is tapped; this listener itself
 * neither stores nor sends anything.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Closes the screen.
 */
public final class ClickBackListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickBackListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
