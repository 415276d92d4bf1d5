/*
 * Post-button listener for the topic list. A logged-in user opens PostTopicActivity with the
 * list's title and course id in the bundle and request code 20; anyone else is sent to
 * CheckCodeLoginActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.TopicListActtivity;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class TopicListPostClickListener implements View.OnClickListener {
    final TopicListActtivity activity;

    public TopicListPostClickListener(TopicListActtivity topicListActtivity) {
        this.activity = topicListActtivity;
    }

    @Override
    public final void onClick(View v) {
        // Login is checked on each tap, so logging in elsewhere takes effect on the next tap.
        if (SharedPreferenceUtil.isLogin(this.activity)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", TopicListActtivity.getTopicTitle(this.activity));
            bundle.putString("courseId", TopicListActtivity.getCourseId(this.activity));
            this.activity.openActivity(PostTopicActivity.class, bundle, 20);
        } else {
            this.activity.openActivity(CheckCodeLoginActivity.class);
        }
    }
}
