/*
 * For a logged-in user, hides the home fragment and adds a new InviteFragment to the main page
 * container in one back-stack transaction; otherwise it starts the check-code login screen.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.HomeFragment;
import com.zenroro.xiaomei.fragment.InviteFragment;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class InviteClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	public InviteClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view)
	{
		if(SharedPreferenceUtil.isLogin(fragment.context)){

			FragmentTransaction ft = fragment.frgm.beginTransaction();
			// Home is hidden, not removed, so popping the "InviteFragment" entry, as
			// BackClickListener3 does, shows it again with its state intact.
			ft.hide(fragment.frgm.findFragmentByTag("home"));
			ft.add(R.id.mainpage_container, new InviteFragment(),"InviteFragment");
			ft.addToBackStack("InviteFragment");
			ft.commit();
		}else{
			Intent intent = new Intent(fragment.context,CheckCodeLoginActivity.class);
			fragment.startActivity(intent);
		}
	}

}
