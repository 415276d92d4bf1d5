/*
 * Always starts the check-code login screen from the home fragment, whatever the current login
 * state; the other home listeners check that state first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.fragment.HomeFragment;

public final class LoginClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	public LoginClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.context, CheckCodeLoginActivity.class);
		fragment.startActivity(intent);
	}

}
