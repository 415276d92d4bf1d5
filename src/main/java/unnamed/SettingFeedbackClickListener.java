/*
 * Handles the settings feedback entry, which first checks the stored login state. For a logged-in
 * user it adds a FeedBackFragment to fl_content and hides the settings fragment rather than
 * removing it. Users who are not logged in are sent to CheckCodeLoginActivity instead.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.FeedBackFragment;
import com.zenroro.xiaomei.fragment.SettingFragment;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * 意见反馈点击监听器
 */
public final class SettingFeedbackClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public SettingFeedbackClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (SharedPreferenceUtil.isLogin(fragment.context)) { // 判断登陆
            FragmentTransaction transaction = fragment.frgm.beginTransaction();
            // The settings fragment must be registered under the tag "SettingFragment". Hiding it
            // keeps its view and state alive underneath.
            transaction.hide(fragment.frgm.findFragmentByTag("SettingFragment"));
            transaction.add(R.id.fl_content, new FeedBackFragment(), "FeedBackFragment");
            // Because of this back-stack entry, Back undoes both the add and the hide together.
            transaction.addToBackStack("FeedBackFragment");
            transaction.commit();
        } else {
            Intent intent = new Intent(this.fragment.context, CheckCodeLoginActivity.class);
            this.fragment.startActivity(intent);
        }
    }
}
