/*
 * Fills the topic detail screen from a TopicDetailResp. The response is stored on the activity
 * first, and the share, like and comment listeners read it later. On success it sets the avatar,
 * name, posting time, optional title, content, and the like, share and review counts. It then adds
 * one inflated image row per photo, each sized by a TopicImageLoadingListener once its bitmap
 * loads. On failure only the error toast appears.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.TopicDetailResp;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class TopicDetailHandler extends Handler {
    final TopicDetailActivity activity;

    public TopicDetailHandler(TopicDetailActivity topicdetailactivity)
    {
        activity = topicdetailactivity;
    }

    public final void handleMessage(Message message)
    {

        // Stored even when success is not 1, so later readers see the failed response.
        TopicDetailActivity.setDetailResp(activity, (TopicDetailResp)message.obj);
        if(TopicDetailActivity.getDetailResp(activity).success == 1)
        {
            activity.imageLoader.displayImage(TopicDetailActivity.getDetailResp(activity).list.logo, TopicDetailActivity.getAvatarView(activity),
                    TopicDetailActivity.getDisplayOptions(activity));
            TopicDetailActivity.getUserNameView(activity).setText(TopicDetailActivity.getDetailResp(activity).list.user_name);
            // The time text places add_time_show between two fixed strings.
            TopicDetailActivity.getTimeView(activity).setText((new StringBuilder(" \u53D1\u5E03\u4E8E ")).append(TopicDetailActivity.getDetailResp(activity).list.add_time_show).append("\u524D").toString());
            // An empty title hides the title view. A non-empty title shows it again, which undoes
            // a hide left by an earlier response.
            if(TopicDetailActivity.getDetailResp(activity).list.title.equals(""))
            {
                TopicDetailActivity.getTopicContentTitleView(activity).setVisibility(View. GONE);
            } else
            {
                TopicDetailActivity.getTopicContentTitleView(activity).setVisibility(View. VISIBLE);
                TopicDetailActivity.getTopicContentTitleView(activity).setText(TopicDetailActivity.getDetailResp(activity).list.title);
            }
            TopicDetailActivity.getTopicContentView(activity).setText(TopicDetailActivity.getDetailResp(activity).list.content);
            // Appending to a StringBuilder gives text for any count type; an int passed straight
            // to setText would be read as a string resource id.
            TopicDetailActivity.getLikeView(activity).setText((new StringBuilder()).append(TopicDetailActivity.getDetailResp(activity).list.count_good).toString());
            // A good_for_me of 1 puts the liked icon on the left; any other value puts the
            // not-liked icon there.
            if(TopicDetailActivity.getDetailResp(activity).list.good_for_me == 1)
                TopicDetailActivity.getLikeView(activity).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_yes, 0, 0, 0);
            else
                TopicDetailActivity.getLikeView(activity).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_no, 0, 0, 0);
            TopicDetailActivity.getShareView(activity).setText((new StringBuilder()).append(TopicDetailActivity.getDetailResp(activity).list.count_share).toString());
            TopicDetailActivity.getReviewCountView(activity).setText((new StringBuilder()).append(TopicDetailActivity.getDetailResp(activity).list.count_review).toString());
            // A null photo list adds no images.
            if(TopicDetailActivity.getDetailResp(activity).list.photo != null)
            {
                for(int i = 0; i < TopicDetailActivity.getDetailResp(activity).list.photo.size(); i++)
                {
                    // Inflated without a parent, so the root layout params from the XML are not
                    // applied; the loading listener sets the image's params once the bitmap
                    // arrives.
                    View view = activity.getLayoutInflater().inflate(R.layout.topic_detail_photo_item, null);
                    ImageView imageview = (ImageView)view.findViewById(R.id.ivTopicDetailPic);
                    // Each image gets its own listener bound to its ImageView, so the height is
                    // worked out per bitmap.
                    activity.imageLoader.displayImage(TopicDetailActivity.getDetailResp(activity).list.photo.get(i).photo,
                            imageview, TopicDetailActivity.getDisplayOptions(activity), new TopicImageLoadingListener(this, imageview));
                    // Rows are only appended here, so a second successful response adds its photos
                    // after those already shown.
                    TopicDetailActivity.getImageContainer(activity).addView(view);
                }

            }
        } else
        {
            MentionUtil.showToast(activity, TopicDetailActivity.getDetailResp(activity).error);
        }
    }
}
