/*
 * Closes the password setup screen on click by finishing its activity, so the back stack shows the
 * previous screen.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SetUPUserPasswordActivity;

/**
 * 输入密码界面返回点击事件
 */
public final class BackClickListener2 implements View.OnClickListener {

    final SetUPUserPasswordActivity activity;

    public BackClickListener2(SetUPUserPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
