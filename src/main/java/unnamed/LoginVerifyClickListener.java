/*
 * Click handler on the login screen that opens VerifyActivity through the activity's openActivity
 * helper; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.LoginActivity;
import com.zenroro.xiaomei.VerifyActivity;

public final class LoginVerifyClickListener implements View.OnClickListener {

    final LoginActivity activity;

    public LoginVerifyClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
		activity.openActivity(VerifyActivity.class);
    }
}
