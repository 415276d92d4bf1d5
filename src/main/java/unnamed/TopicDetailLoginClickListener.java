/*
 * Click listener that gates an action on login: a logged-in user gets
 * TopicDetailActivity.handleLoggedInClick, and anyone else is sent to CheckCodeLoginActivity
 * instead.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class TopicDetailLoginClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicDetailLoginClickListener(TopicDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Login is checked on each tap, not when the listener is made.
        if (SharedPreferenceUtil.isLogin(this.activity)) {
            TopicDetailActivity.handleLoggedInClick(this.activity);
        } else {
            this.activity.openActivity(CheckCodeLoginActivity.class);
        }
    }
}
