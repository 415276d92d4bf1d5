/*
 * Closes the code-login screen when its bound view is clicked, by finishing the activity it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;

public final class CheckCodeFinishListener implements
		android.view.View.OnClickListener {
	final CheckCodeLoginActivity activity;

	public CheckCodeFinishListener(
			CheckCodeLoginActivity checkcodeloginactivity) {
		activity = checkcodeloginactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
