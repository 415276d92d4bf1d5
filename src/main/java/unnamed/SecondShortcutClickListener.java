package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * Second shortcut ("wait for work"): the waiting-work screen for a logged-in user, the code login
 * screen otherwise, both with request code 21.
 */
public final class SecondShortcutClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;

	public SecondShortcutClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		if (SharedPreferenceUtil.isLogin(fragment.context)) {
			intent = new Intent(fragment.activity, WaitWorkActivity.class);
		} else {
			intent = new Intent(fragment.activity, CheckCodeLoginActivity.class);
		}
		fragment.startActivityForResult(intent, 21);
	}
}
