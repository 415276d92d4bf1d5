/*
 * Click listener that posts a delete request without adding parameters of its own. The request
 * carries whatever the activity's shared map holds, and the delete handler gets the response.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

public final class TopicDeleteClickListener implements android.view.View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicDeleteClickListener(TopicDetailActivity topicdetailactivity)
    {
        activity = topicdetailactivity;
    }

    public final void onClick(View view)
    {
        CommonController.getInstance().post("http://api.app.example/User/delTopic", activity.map, activity,
                TopicDetailActivity.getDeleteHandler(activity), BaseBean.class);
    }
}
