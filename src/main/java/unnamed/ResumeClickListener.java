/*
 * For a logged-in user, opens the resume preview when the user index shows company.is_in equal to
 * 1, and the personal info entry screen for any other value. If the user index or its list has not
 * loaded, the tap does nothing. Logged-out users get the check-code login screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.fragment.HomeFragment;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class ResumeClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	public ResumeClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		if (SharedPreferenceUtil.isLogin(fragment.context)) {
			// UserIndexHandler sets the user index only when its response arrives, so a tap before
			// then is ignored without a message.
			if(HomeFragment.getUserIndex(fragment) != null && HomeFragment.getUserIndex(fragment).list!=null){
				if (HomeFragment.getUserIndex(fragment).list.company.is_in == 1) {
					Intent intent = new Intent(fragment.activity,PreviewResumeActivity.class);
					fragment.startActivity(intent);
				} else {
					Intent intent = new Intent(fragment.activity,InputPersonalInfoFromHomeActivity.class);
					fragment.startActivity(intent);
				}
			}
		} else {
			Intent intent = new Intent(fragment.context, CheckCodeLoginActivity.class);
			fragment.startActivity(intent);
		}
	}

}
