/*
 * Handles the topic review list response. On success it clears the no-reviews flag and passes the
 * response to handleReviewResponse. Otherwise it sets that flag and shows a single placeholder
 * review in the activity's list view, creating the review list first if there is none.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.TopicDetailReviewItem;
import com.zenroro.xiaomei.bean.TopicReviewResp;

import java.util.ArrayList;

public final class TopicReviewHandler extends Handler {
    final TopicDetailActivity activity;

    public TopicReviewHandler(TopicDetailActivity topicdetailactivity)
    {
        activity = topicdetailactivity;
    }

    public final void handleMessage(Message message)
    {
        TopicDetailActivity.setReviewResp(activity, (TopicReviewResp)message.obj);
        if(TopicDetailActivity.getReviewResp(activity).success == 1)
        {
            TopicDetailActivity.setNoReviews(activity, false);
            // The success path does not touch the list view here; filling it is left to
            // handleReviewResponse.
            TopicDetailActivity.handleReviewResponse(activity, TopicDetailActivity.getReviewResp(activity));
        }  else
        {
            TopicDetailActivity.setNoReviews(activity, true);
            // Placeholder entry marked by topic_id "-1"
            TopicDetailReviewItem topicdetailreviewitem = new TopicDetailReviewItem();
            topicdetailreviewitem.from_user_name = "";
            topicdetailreviewitem.topic_id = "-1";
            // A new list is made only when none exists, so an existing list keeps its entries and
            // gets the placeholder appended after them.
            if(TopicDetailActivity.getReviewItems(activity) == null)
                TopicDetailActivity.setReviewItems(activity, new ArrayList());
            TopicDetailActivity.getReviewItems(activity).add(topicdetailreviewitem);
            // A new adapter is built over the list and set on the list view each time, rather than
            // notifying an existing one.
            TopicDetailActivity.setReviewAdapter(activity, new TopicDetailReviewAdapter(activity, activity, TopicDetailActivity.getReviewItems(activity)));
            TopicDetailActivity.getListView(activity).setAdapter(TopicDetailActivity.getReviewAdapter(activity));
            TopicDetailActivity.getListView(activity).setDividerHeight(0);
        }
    }
}
