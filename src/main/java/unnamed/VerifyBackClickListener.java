/*
 * Closes VerifyActivity when the bound view is clicked, returning to the screen beneath it in the
 * back stack.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.VerifyActivity;

public final class VerifyBackClickListener implements View.OnClickListener {
	final VerifyActivity activity;

	public VerifyBackClickListener(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
