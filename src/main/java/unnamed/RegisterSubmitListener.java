/*
 * Checks the phone, password and SMS code fields of VerifyActivity in that order and stops at the
 * first empty one with a toast. Otherwise it stores the phone in shared preferences and posts all
 * three to the SMS-code check endpoint without a token. The reply reaches the activity's
 * check-code handler as a CheckCodeResp.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.VerifyActivity;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class RegisterSubmitListener implements View.OnClickListener {
	final VerifyActivity activity;

	public RegisterSubmitListener(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Every space is removed, not only those at the ends, so "138 0000 0000" is stored as
		// "13800000000".
		VerifyActivity.setPhone(activity, VerifyActivity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", ""));
		if (TextUtils.isEmpty(VerifyActivity.getPhone(activity))) {
			MentionUtil.showToast(activity, "手机号不能为空");
			return;
		}
		VerifyActivity.setPassword(activity, VerifyActivity.getPasswordEdit(activity).getText().toString().trim().replaceAll(" ", ""));
		if (TextUtils.isEmpty(VerifyActivity.getPassword(activity))) {
			MentionUtil.showToast(activity, "密码不能为空");
		}else{
			// The code is only trimmed, so any inner spaces stay in it.
			VerifyActivity.setCheckCode(activity, VerifyActivity.getCodeEdit(activity).getText().toString().trim());
			if (TextUtils.isEmpty(VerifyActivity.getCheckCode(activity))) {
				MentionUtil.showToast(activity, "验证码不能为空");
				return;
			}
			// The phone is saved before the request, so it stays stored even if the check fails.
			SharedPreferenceUtil.putInfoString(
					activity, "user_phone", VerifyActivity.getPhone(activity));
			// Values go into the activity's shared map, adding keys or overwriting those it
			// already holds.
			activity.map.put("mobile", VerifyActivity.getPhone(activity));
			activity.map.put("mCode", VerifyActivity.getCheckCode(activity));
			activity.map.put("password", VerifyActivity.getPassword(activity));
			CommonController.getInstance().postNoToken(
					"https://api.recruit.example/User/regCheckSMSCode",
					activity.map, activity, VerifyActivity.getCheckCodeHandler(activity), CheckCodeResp.class);
		}
	}
}
