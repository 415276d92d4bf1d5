/*
 * Opens the user's topic list when logged in and the check-code login screen otherwise, starting
 * either through the home fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.fragment.HomeFragment;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class TopicClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	public TopicClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// Checked on each tap, so the listener needs no rebuilding after the login state changes.
		if (SharedPreferenceUtil.isLogin(fragment.context)) {
			Intent intent=new Intent(fragment.activity,MyTopicListActtivity.class);
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(fragment.context,CheckCodeLoginActivity.class);
			fragment.startActivity(intent);
		}
	}

}
