/*
 * Click listener that posts a report request carrying only what the activity's shared map already
 * holds; the report handler receives the response.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

public final class TopicReportClickListener implements android.view.View.OnClickListener {
    final TopicDetailActivity activity;


    public TopicReportClickListener(TopicDetailActivity topicdetailactivity)
    {
        activity = topicdetailactivity;
    }

    public final void onClick(View view)
    {
        CommonController.getInstance().post("http://api.app.example/User/topicReport", activity.map, activity,
                TopicDetailActivity.getReportHandler(activity), BaseBean.class);
    }
}
