/*
 * Handles the reply to a login request, with a BaseBean in msg.obj. When the bean is non-null and
 * SharedPreferenceUtil reports no login, it clears the stored "checkcode" and saves the bean's
 * uid. A null bean or an existing login leaves the preferences untouched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final  class LoginHandler extends Handler {
	final MainActivity activity;
	public LoginHandler (MainActivity aactivity){
		activity = aactivity;
	}
	@Override
	public void handleMessage(Message msg) {
		BaseBean result = (BaseBean) msg.obj;
		if (result != null) {
			if (!SharedPreferenceUtil.isLogin(activity)) {
				SharedPreferenceUtil.putInfoString(activity,
						"checkcode", "");
				SharedPreferenceUtil.putInfoString(activity, "uid",
						result.uid);
			}
		}
	}

}
