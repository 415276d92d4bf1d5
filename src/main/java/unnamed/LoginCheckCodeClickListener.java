/*
 * Click handler on the login screen that opens CheckCodeLoginActivity through the activity's
 * openActivity helper; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.LoginActivity;

public final class LoginCheckCodeClickListener implements View.OnClickListener {

    final LoginActivity activity;

    public LoginCheckCodeClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openActivity(CheckCodeLoginActivity.class);
    }

}
