/*
 * Handles the CheckCodeResp of the SMS code check. On success value 1 it shows a toast, saves the
 * code and phone to shared preferences and opens RegisterActivity; any other value shows the
 * server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.RegisterActivity;
import com.zenroro.xiaomei.VerifyActivity;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class VerifyCodeHandler extends Handler {
	final VerifyActivity activity;

	public VerifyCodeHandler(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		CheckCodeResp response = (CheckCodeResp) msg.obj;
		if (response.success == 1){
			MentionUtil.showToast(activity, "验证成功");
			SharedPreferenceUtil.putInfoString(activity, "checkcode", VerifyActivity.getCheckCode(activity));
			// The phone is read again from the edit text, trimmed but with inner spaces kept,
			// unlike the value sent in the request.
			SharedPreferenceUtil.putInfoString(activity, "phone", VerifyActivity.getPhoneEdit(activity).getText().toString().trim());
			activity.openActivity(RegisterActivity.class);
		}else{
			MentionUtil.showToast(activity, response.error);
		}
	}
}
