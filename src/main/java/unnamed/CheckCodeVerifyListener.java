/*
 * Opens the verify screen on click through the code-login activity's own openActivity helper,
 * passing only the target class.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.VerifyActivity;

public final class CheckCodeVerifyListener implements
		android.view.View.OnClickListener {
	final CheckCodeLoginActivity activity;

	public CheckCodeVerifyListener(
			CheckCodeLoginActivity checkcodeloginactivity) {
		activity = checkcodeloginactivity;
	}

	public final void onClick(View view) {
		activity.openActivity(VerifyActivity.class);
	}
}
