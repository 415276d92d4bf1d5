/*
 * Routes a tap by login state: a logged-in user goes to WaitWorkActivity and anyone else goes to
 * CheckCodeLoginActivity, both under request code 21.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class FindJobLoginCheckClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobLoginCheckClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent waitwork_intent;
        // Login state is read from shared preferences at click time, not at construction.
        if (SharedPreferenceUtil.isLogin(this.fragment.context)) {
            waitwork_intent = new Intent(this.fragment.activity, WaitWorkActivity.class);
            this.fragment.startActivityForResult(waitwork_intent, 21);
            // Returning here keeps the login screen from opening as well.
            return;
        }
        waitwork_intent = new Intent(this.fragment.activity, CheckCodeLoginActivity.class);
        this.fragment.startActivityForResult(waitwork_intent, 21);
    }
}
