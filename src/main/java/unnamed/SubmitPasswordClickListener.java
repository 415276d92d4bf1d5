/*
 * Validates the password setup form and sends it: phone and password are trimmed and stripped of
 * spaces, the verification code only trimmed, and each is stored on the screen and must be
 * non-empty, with a toast for the first empty one. The three values plus the saved did go into the
 * screen's shared request map, which is posted without a token; the set-password handler receives
 * the reply.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.SetUPUserPasswordActivity;
import com.zenroro.xiaomei.bean.SetUPUserPasswordResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * 输入密码界面提交点击事件
 */
public final class SubmitPasswordClickListener implements View.OnClickListener {

    final SetUPUserPasswordActivity activity;

    public SubmitPasswordClickListener(SetUPUserPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // 验证手机号
        SetUPUserPasswordActivity.setMobile(activity, SetUPUserPasswordActivity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", ""));
        if (TextUtils.isEmpty(SetUPUserPasswordActivity.getMobile(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
            return;
        }

        // 验证密码
        SetUPUserPasswordActivity.setPassword(activity, SetUPUserPasswordActivity.getPasswordEdit(activity).getText().toString().trim().replaceAll(" ", ""));
        if (TextUtils.isEmpty(SetUPUserPasswordActivity.getPassword(activity))) {
            MentionUtil.showToast(activity, "密码不能为空");
        } else {

            //获取验证码
            SetUPUserPasswordActivity.setVerifyCode(activity, SetUPUserPasswordActivity.getVerifyCodeEdit(activity).getText().toString().trim());
            if (TextUtils.isEmpty(SetUPUserPasswordActivity.getVerifyCode(activity))) {
                MentionUtil.showToast(activity, "验证码不能为空");
                return;
            }
            // Read under the same did key the splash did handler writes to.
            String did = SharedPreferenceUtil.getInfoString(activity, "did");

            activity.map.put("mobile", SetUPUserPasswordActivity.getMobile(activity));
            activity.map.put("password", SetUPUserPasswordActivity.getPassword(activity));
            activity.map.put("mCode", SetUPUserPasswordActivity.getVerifyCode(activity));
            activity.map.put("did", did);

            // Uses postNoToken, unlike the interview requests that use post; the logged-in flag is
            // set only later, by the handler on success.
            CommonController.getInstance().postNoToken("https://api.jobs.example/User/SetPassword", activity.map, activity, SetUPUserPasswordActivity.getSetPasswordHandler(activity), SetUPUserPasswordResp.class);

        }
    }
}
