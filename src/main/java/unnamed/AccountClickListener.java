/*
 * Sends a tap to the account screen when the stored login check passes, or to the check-code login
 * screen otherwise, and starts either one through the owning home fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.fragment.HomeFragment;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class AccountClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	public AccountClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// Login state is asked for again on every tap rather than kept in this listener.
		if (SharedPreferenceUtil.isLogin(fragment.context)) {
			Intent intent = new Intent(fragment.context,AcountActivity.class);
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(fragment.context,CheckCodeLoginActivity.class);
			fragment.startActivity(intent);
		}
	}

}
