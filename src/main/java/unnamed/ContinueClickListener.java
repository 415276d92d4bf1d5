/*
 * Checks the phone and password fields on the password setup screen and, when both are filled,
 * asks the screen to request a verification code and moves focus to the code field. Each value is
 * trimmed, stripped of inner spaces and stored on the screen before it is checked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.SetUPUserPasswordActivity;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 设置密码界面下一步点击事件监听器
 */
public final class ContinueClickListener implements View.OnClickListener {

    final SetUPUserPasswordActivity activity;

    public ContinueClickListener(SetUPUserPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // 验证手机号
        SetUPUserPasswordActivity.setMobile(activity, SetUPUserPasswordActivity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", ""));
        if (TextUtils.isEmpty(SetUPUserPasswordActivity.getMobile(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
            // Stops here so an empty number never reaches the code request; input made only of
            // spaces becomes empty after stripping and is rejected too.
            return;
        }

        // 验证密码
        SetUPUserPasswordActivity.setPassword(activity, SetUPUserPasswordActivity.getPasswordEdit(activity).getText().toString().trim().replaceAll(" ", ""));
        if (TextUtils.isEmpty(SetUPUserPasswordActivity.getPassword(activity))) {
            MentionUtil.showToast(activity, "密码不能为空");
        } else {

            SetUPUserPasswordActivity.requestVerifyCode(activity);
            SetUPUserPasswordActivity.getVerifyCodeEdit(activity).requestFocus();

        }
    }

}
