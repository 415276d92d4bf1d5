/*
 * Handles the reply to the set-password request. On success it saves the returned uid and user id,
 * the entered verification code, the trimmed phone text and a logged-in flag to shared
 * preferences, clears every screen but the splash one from the screen manager's stack and opens
 * the main screen; on failure it shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SetUPUserPasswordActivity;
import com.zenroro.xiaomei.SplashActivity;
import com.zenroro.xiaomei.bean.SetUPUserPasswordResp;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * 设置密码异步处理类
 */
public final class SetPasswordHandler extends Handler {

    final SetUPUserPasswordActivity activity;

    public SetPasswordHandler(SetUPUserPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        SetUPUserPasswordResp bean = (SetUPUserPasswordResp) msg.obj;
        if (bean.success == 1) {
            SharedPreferenceUtil.putInfoString(activity, "uid", bean.uid);
            SharedPreferenceUtil.putInfoString(activity, "checkcode", SetUPUserPasswordActivity.getVerifyCode(activity));
            SharedPreferenceUtil.putInfoString(activity, "userId", bean.userId);
            SharedPreferenceUtil.putInfoBoolean(activity, "is_login", true);
            // The phone is reread from the field and only trimmed, unlike the stored mobile value,
            // which also had inner spaces removed.
            SharedPreferenceUtil.putInfoString(activity, "phone", SetUPUserPasswordActivity.getPhoneEdit(activity).getText().toString().trim());
            ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
            activity.openActivity(MainActivity.class);
            MentionUtil.showToast(activity, "验证成功");
        } else {
            MentionUtil.showToast(activity, bean.error);
        }
    }
}
