/*
 * Handles the verification-code request reply on the set-password screen. It toasts a code-sent
 * notice when success is 1 and the server's error text otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SetUPUserPasswordActivity;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 请求数据时,执行
 */
public final class SetPasswordCodeHandler extends Handler {

    final SetUPUserPasswordActivity activity;

    /** creates a new instance of this class */
    public SetPasswordCodeHandler(SetUPUserPasswordActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {

        // The base Handler.handleMessage does nothing, so this call has no effect on the outcome.
        super.handleMessage(msg);
        // msg.obj must be a CheckCodeResp; any other type makes the cast throw.
        CheckCodeResp checkCodeInfo = (CheckCodeResp) msg.obj;
        if (checkCodeInfo.success == 1) {
            MentionUtil.showToast(activity, "验证码已发送，请等待");
        } else {
            MentionUtil.showToast(activity, checkCodeInfo.error);
        }
    }
}
