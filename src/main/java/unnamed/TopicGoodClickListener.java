/*
 * Toggles the user's like on the topic. A logged-in user posts status "2" when good_for_me is 1
 * and "1" otherwise, and the like handler gets the response. A user who is not logged in is sent
 * to the check-code login screen instead.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class TopicGoodClickListener implements android.view.View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicGoodClickListener(TopicDetailActivity topicdetailactivity) {
        activity = topicdetailactivity;
    }

    public final void onClick(View view) {
        if(SharedPreferenceUtil.isLogin(activity)) {
            if(TopicDetailActivity.getDetailResp(activity).list.good_for_me == 1) {
                activity.map.put("status", "2");
            } else {
                activity.map.put("status", "1");
            }
            // The like view is disabled before posting, so taps on it are ignored until something
            // enables it again.
            TopicDetailActivity.getLikeView(activity).setEnabled(false);
            CommonController.getInstance().post("http://api.app.example/User/setGoodStatus",
                    activity.map, activity, TopicDetailActivity.getLikeHandler(activity), BaseBean.class);
        } else {
            activity.openActivity(CheckCodeLoginActivity.class);
        }
    }
}
