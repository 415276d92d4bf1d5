/*
 * Checks that the phone and password fields are non-empty after every space is removed, storing
 * both in VerifyActivity. If both are filled, it asks the activity to request a verification code
 * and moves focus to the code field. An empty field only shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.VerifyActivity;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ValidateInputListener implements View.OnClickListener {
	final VerifyActivity activity;

	public ValidateInputListener(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		VerifyActivity.setPhone(activity, VerifyActivity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", ""));
		if (TextUtils.isEmpty(VerifyActivity.getPhone(activity))) {
			MentionUtil.showToast(activity, "手机号不能为空");
			return;
		}
		VerifyActivity.setPassword(activity, VerifyActivity.getPasswordEdit(activity).getText().toString().trim().replaceAll(" ", ""));
		if (TextUtils.isEmpty(VerifyActivity.getPassword(activity))) {
			MentionUtil.showToast(activity, "密码不能为空");
		}else{
			VerifyActivity.requestVerifyCode(activity);
			VerifyActivity.getCodeEdit(activity).requestFocus();
		}
	}
}
