/*
 * Receives the login reply. When success is 1 it shows a toast, records the logged-in flag, uid,
 * userId and phone in shared preferences, and opens the main screen. Otherwise it shows the
 * server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class CheckCodeLoginHandler extends Handler {
	final CheckCodeLoginActivity activity;

	public CheckCodeLoginHandler(CheckCodeLoginActivity checkcodeloginactivity) {
		super();
		activity = checkcodeloginactivity;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		CheckCodeResp checkcoderesp = (CheckCodeResp) message.obj;
		if (checkcoderesp.success == 1) {
			MentionUtil.showToast(activity, "验证成功");
			// A fixed string is stored under checkcode next to the login flag.
			SharedPreferenceUtil.putInfoString(activity, "checkcode", "9");
			SharedPreferenceUtil.putInfoBoolean(activity, "is_login", true);
			SharedPreferenceUtil.putInfoString(activity, "uid", checkcoderesp.uid);
			SharedPreferenceUtil.putInfoString(activity, "userId", checkcoderesp.userId);
			// The phone is read again from the input here, trimmed but with inner spaces kept, so
			// it can differ from the value sent in the request.
			SharedPreferenceUtil.putInfoString(activity, "phone", CheckCodeLoginActivity.getPhoneInput(activity).getText().toString().trim());
			activity.openActivity(MainActivity.class);
		} else {
			MentionUtil.showToast(activity, checkcoderesp.error);
		}
	}
}
