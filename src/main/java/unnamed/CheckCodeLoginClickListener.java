/*
 * Submits the phone-and-code login. It reads both inputs, strips spaces, stores them on the
 * activity, and stops with a toast if either is empty. On valid input it saves the phone in shared
 * preferences, builds the login form and posts it without a token. The activity's verify handler
 * receives the CheckCodeResp.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public final class CheckCodeLoginClickListener implements
		android.view.View.OnClickListener {
	final CheckCodeLoginActivity activity;

	public CheckCodeLoginClickListener(
			CheckCodeLoginActivity checkcodeloginactivity) {
		activity = checkcodeloginactivity;
	}

	public final void onClick(View view) {
		// replaceAll removes every space, not just the ends, so "12 34" becomes "1234" before the
		// emptiness check.
		CheckCodeLoginActivity.setPhone(activity, CheckCodeLoginActivity.getPhoneInput(activity).getText().toString()
				.trim().replaceAll(" ", ""));
		if (TextUtils.isEmpty(CheckCodeLoginActivity.getPhone(activity))) {
			MentionUtil.showToast(activity, "手机号不能为空");
			return;
		}
		CheckCodeLoginActivity.setVerifyCode(activity, CheckCodeLoginActivity.getCodeInput(activity).getText().toString().trim().replaceAll(" ", "") );
		if(TextUtils.isEmpty(CheckCodeLoginActivity.getVerifyCode(activity))) {
			MentionUtil.showToast(activity, "密码不能为空");
		} else {
			// The phone is saved before the request is sent, so it stays stored even if the login
			// later fails.
			SharedPreferenceUtil.putInfoString(activity, "user_phone", CheckCodeLoginActivity.getPhone(activity));
			String did = SharedPreferenceUtil.getInfoString(activity, "did");
			// LinkedHashMap keeps the form fields in the order mobile, password, did. The did
			// value is whatever was stored in preferences under that key.
			LinkedHashMap<String, String> linkedhashmap = new LinkedHashMap<String, String>();
			linkedhashmap.put("mobile", CheckCodeLoginActivity.getPhone(activity));
			linkedhashmap.put("password", CheckCodeLoginActivity.getVerifyCode(activity));
			linkedhashmap.put("did", did);
			CommonController.getInstance()
				.postNoToken("https://service.example/User/loginV3", linkedhashmap, activity, CheckCodeLoginActivity.getVerifyHandler(activity),
					CheckCodeResp.class);
		}
	}
}
