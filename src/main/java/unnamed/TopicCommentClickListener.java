/*
 * Posts a comment on a topic if the user is logged in, and otherwise opens the check-code login
 * screen. The text comes from the activity's reply input, and empty text shows a toast instead of
 * posting. The stored reply user id decides between a top-level comment addressed to the topic
 * author and a reply addressed to that user. The add-review handler receives the response.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class TopicCommentClickListener implements android.view.View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicCommentClickListener(TopicDetailActivity topicdetailactivity){
        activity = topicdetailactivity;
    }

    public final void onClick(View view)
    {
        if(SharedPreferenceUtil.isLogin(activity))
        {
            String s = TopicDetailActivity.getReplyInput(activity).getText().toString();
            if(TextUtils.isEmpty(s))
                MentionUtil.showToast(activity, "\u8BF7\u8F93\u5165\u8BC4\u8BBA\u5185\u5BB9");
            else
            {
                activity.map.put("content", s);
                // An empty reply user id, as TopicReplyClickListener sets it, means a top-level
                // comment: is_reply is "0" and the recipient is the topic author's user_id from
                // the stored detail response.
                if(TextUtils.isEmpty(TopicDetailActivity.getReplyUserId(activity)))
                {
                    activity.map.put("is_reply", "0");
                    activity.map.put("to_user_id", TopicDetailActivity.getDetailResp(activity).list.user_id);
                } else
                {
                    // Otherwise is_reply is "1" and the recipient is the stored reply user id.
                    activity.map.put("is_reply", "1");
                    activity.map.put("to_user_id", TopicDetailActivity.getReplyUserId(activity));
                }
                CommonController.getInstance().post("http://api.app.example/User/addTopicReview",
                        activity.map, activity, TopicDetailActivity.getAddReviewHandler(activity), BaseBean.class);
            }
        } else
        {
            activity.openActivity(CheckCodeLoginActivity.class);
        }
    }
}
