/*
 * Opens the password setup screen on click by starting it with an explicit intent. The code-login
 * activity is not finished, so it stays on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.SetUPUserPasswordActivity;

public final class CheckCodeSetPasswordListener implements
		android.view.View.OnClickListener {
	final CheckCodeLoginActivity activity;

	public CheckCodeSetPasswordListener(
			CheckCodeLoginActivity checkcodeloginactivity) {
		activity = checkcodeloginactivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, SetUPUserPasswordActivity.class);
		activity.startActivity(intent);
	}
}
