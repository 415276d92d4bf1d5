/*
 * For a logged-in user, hides the home fragment and adds a new UserWalletFragment to the main page
 * container in one back-stack transaction; otherwise it starts the check-code login screen.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.HomeFragment;
import com.zenroro.xiaomei.fragment.UserWalletFragment;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class WalletClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	public WalletClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view)
	{
		if (SharedPreferenceUtil.isLogin(fragment.context)) {
			FragmentTransaction ft = fragment.frgm.beginTransaction();
			// Hiding instead of removing keeps home's views and state, so popping the
			// "UserWalletFragment" entry shows home again as it was.
			ft.hide(fragment.frgm.findFragmentByTag("home"));
			ft.add(R.id.mainpage_container, new UserWalletFragment(),"UserWalletFragment");
			ft.addToBackStack("UserWalletFragment");
			ft.commit();
		} else {
			Intent intent = new Intent(fragment.context,CheckCodeLoginActivity.class);
			fragment.startActivity(intent);
		}	
	}

}
