/*
 * Reports the result of a send-code request: when success is 1 it toasts that the code was sent
 * and to wait; otherwise it toasts the error text carried in the CheckCodeResp.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class CheckCodeSentHandler extends Handler {
	final CheckCodeLoginActivity activity;

	public CheckCodeSentHandler(CheckCodeLoginActivity checkcodeloginactivity) {
		super();
		activity = checkcodeloginactivity;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		CheckCodeResp checkcoderesp = (CheckCodeResp) message.obj;
		if (checkcoderesp.success == 1) {
			MentionUtil.showToast(activity, "验证码已发送，请等待");
		}  else {
			MentionUtil.showToast(activity, checkcoderesp.error);
		}
	}
}
