/*
 * Stores the user index response on the home fragment and acts on its success code. Code 1 caches
 * the response and refreshes the user info views. Code 8 clears user data through
 * Utility.cleanUserData. Any other code shows the response's error as a toast. ResumeClickListener
 * reads the stored response.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.UserIndexResp;
import com.zenroro.xiaomei.fragment.HomeFragment;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.Utility;

public final class UserIndexHandler extends Handler{

	final HomeFragment fragment;
	public UserIndexHandler(HomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		try {
			HomeFragment.setUserIndex(fragment,(UserIndexResp) msg.obj);
			if (HomeFragment.getUserIndex(fragment).success == 1) {
				// Cached under the key "userIndexResp" with the lifetime argument 24*60*60 =
				// 86400.
				fragment.mCache.put("userIndexResp", HomeFragment.getUserIndex(fragment),24*60*60);
				HomeFragment.refreshUserInfo(fragment);
			} else if (HomeFragment.getUserIndex(fragment).success == 8) {
				Utility.cleanUserData(fragment.context,fragment.imageLoader,fragment.mCache);
			} else {
				MentionUtil.showToast(fragment.activity, HomeFragment.getUserIndex(fragment).error);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
