/*
 * Handles the reply to a verification code request. On success it tells the user the code was sent
 * and to wait; otherwise it shows the server's error text. Nothing else on the activity changes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.VerifyActivity;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class VerifyCodeSentHandler extends Handler {
    final VerifyActivity activity;

    public VerifyCodeSentHandler(VerifyActivity verifyActivity) {
        this.activity = verifyActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        CheckCodeResp checkCodeResp = (CheckCodeResp) msg.obj;
        if (checkCodeResp.success == 1) {
            MentionUtil.showToast(this.activity, "验证码已发送，请等待");
        } else {
            MentionUtil.showToast(this.activity, checkCodeResp.error);
        }
    }
}
