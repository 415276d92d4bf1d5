/*
 * Binds topics of the newest list to recycled rows, the same way the hot list does but without
 * ranking. For a real topic, getView fills the header, text, counters, photo and inline reviews.
 * It wires per-row like and share listeners and a TopicNewPhotoLoadingListener for the photo, with
 * images and options taken from TopicNewView. A row whose item has a null topic_id shows the
 * no-content view and asks TopicNewView.loadData for the next page, at most once until the loading
 * flag is cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.TopicNewView;

import java.util.List;

/**
 * 最新list的每条内容
 */
public final class TopicNewAdapter extends ArrayAdapter<TopicListItem> {

    /**
     * The context must be an Activity, because the inflater is taken from it; any other Context
     * throws ClassCastException here.
     */
    public TopicNewAdapter(TopicNewView topicNewViewpar, Context context, List<TopicListItem> objects) {
        super(context, R.layout.course_list_item, objects);
        this.topicNewView = topicNewViewpar;
        inflater = ((Activity) context).getLayoutInflater();
    }

    /**
     * Supplies the image loader and display options, and is the target of loadData for the
     * placeholder row.
     */
    final TopicNewView topicNewView;

    LayoutInflater inflater;
    int layoutResId = R.layout.course_list_item;
    // Set while a next-page request is out; TopicNewLoadHandler clears it when the reply arrives.
    boolean loading;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        final TopicListItem item = getItem(position);
        // A recycled row is reused as is, so each field below is set again for the current item.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        final TextView userName = ViewHolder.get(convertView,
                R.id.content_header_left_tv);
        final TextView addTime = ViewHolder.get(convertView,
                R.id.content_header_left_tv2);
        final TextView description = ViewHolder.get(convertView,
                R.id.description);
        final TextView shareTitle = ViewHolder.get(convertView, R.id.title);
        final TextView btn_like = ViewHolder.get(convertView,
                R.id.content_footer_like);
        final TextView btn_share = ViewHolder.get(convertView,
                R.id.content_footer_share);
        final TextView countReview = ViewHolder.get(convertView,
                R.id.content_footer_comment);
        final TextView tvMoreReview = ViewHolder.get(convertView,
                R.id.topic_new_item_more_review);
        final ImageView photo = ViewHolder.get(convertView, R.id.content_img);
        final ImageView userLogo = ViewHolder.get(convertView,
                R.id.content_header_left_iv);
        final LinearLayout reviewLayout = ViewHolder.get(convertView,
                R.id.topic_new_item_review_layout);

        final LinearLayout tvMoreReviewLayout = ViewHolder.get(convertView,
                R.id.topic_new_item_more_review_layout);
        final View bottom3Layout = ViewHolder.get(convertView,
                R.id.topic_bottom_line3);
        // A non-null topic_id marks a real topic. Each branch sets both the content section and
        // the placeholder view, because the recycled row may come from the other kind.
        if (item.topic_id != null) {
            convertView.findViewById(R.id.content_normal).setVisibility(
                    View.VISIBLE);
            convertView.findViewById(R.id.no_publish_view).setVisibility(
                    View.GONE);

            userName.setText(item.user_name);
            addTime.setText(" 发布于 " + item.add_time_show + "前");
            // shareList and its title must be non-null here. An empty title hides the title view.
            if (item.shareList.title.equals("")) {
                shareTitle.setVisibility(View.GONE);
            } else {
                shareTitle.setVisibility(View.VISIBLE);
                shareTitle.setText(item.shareList.title);
            }
            description.setText(item.description);

            btn_like.setText(item.count_good + "");
            // A new listener per bind captures this position and item, not those of the item the
            // recycled view last showed.
            btn_like.setOnClickListener(new TopicNewLikeClickListener(this,
                    position, btn_like, item));
            btn_share.setText(item.count_share + "");
            btn_share.setOnClickListener(new TopicNewShareClickListener(this,
                    item));
            // good_for_me 1 is drawn with the light gray icon and anything else with the normal
            // icon, matching what the like handler sets after a reply.
            if (item.good_for_me == 1) {
                btn_like.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_action_social_thumb_up_light_gray, 0, 0, 0);
            } else {
                btn_like.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_action_social_thumb_up, 0, 0, 0);
            }

            countReview.setText(item.count_review + "");

            // Option sets 1, 2 and 3 from TopicNewView serve the avatar, the review avatars and
            // the main photo in that order.
            TopicNewView.getImageLoader(topicNewView).displayImage(item.logo, userLogo,
                    TopicNewView.getImageOptions1(topicNewView));


            // An empty or null photo URL hides the view, so a recycled row does not keep showing
            // the previous item's photo.
            if (!TextUtils.isEmpty(item.photo)) {
                photo.setVisibility(View.VISIBLE);
                TopicNewView.getImageLoader(topicNewView).displayImage(item.photo, photo,
                        TopicNewView.getImageOptions3(topicNewView), new TopicNewPhotoLoadingListener(this, photo, item)
                );
            } else {
                photo.setVisibility(View.GONE);
            }

            // The review rows are rebuilt from scratch; without this clear, a reused row would
            // keep its old reviews and add these below them.
            reviewLayout.removeAllViews();
            for (int i = 0; i < item.reviewList.list.size(); i++) {
                // The null parent drops the root's layout_ attributes, and addView then gives the
                // row the LinearLayout's default params.
                final View reviewItem = inflater.inflate(
                        R.layout.course_hot_review_item, null);
                TextView review = (TextView) reviewItem
                        .findViewById(R.id.topic_review_item_content);
                ImageView ivReviewLogo = (ImageView) reviewItem
                        .findViewById(R.id.topic_review_logo);
                // A reply (is_reply "1") renders as "A: @B:hi", and a plain review renders as "A:
                // hi". The text is HTML-escaped before it is placed into the HTML.
                review.setText(Html
                        .fromHtml(item.reviewList.list.get(i).is_reply != null && item.reviewList.list.get(i).is_reply.equals("1") ?

                                "<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).from_user_name)) + ": </font>"
                                        + "<font color=\"#717171\">@" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).to_user_name)) + ":" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).content))
                                :

                                "<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).from_user_name)) + ": </font>" + "<font color=\"#717171\">" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).content))

                        ));

                TopicNewView.getImageLoader(topicNewView).displayImage(item.reviewList.list.get(i).from_user_logo, ivReviewLogo, TopicNewView.getImageOptions2(topicNewView));

                reviewLayout.addView(reviewItem);
            }
            // A non-empty count_review shows the review area and its divider, even when
            // reviewList.list is empty.
            if (TextUtils.isEmpty(item.count_review)) {
                bottom3Layout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
            } else {
                bottom3Layout.setVisibility(View.VISIBLE);
                reviewLayout.setVisibility(View.VISIBLE);
            }
            // A non-empty count_review must parse as an integer. "4" shows 查看全部4条评论, while "3" or
            // less hides that line.
            if (!TextUtils.isEmpty(item.count_review)
                    && Integer.parseInt(item.count_review) > 3) {

                tvMoreReviewLayout.setVisibility(View.VISIBLE);
                tvMoreReview.setText("查看全部" + item.count_review + "条评论");
            } else {
                tvMoreReviewLayout.setVisibility(View.GONE);

            }

        } else {
            // loadData is called when this placeholder row is bound and no request is out.
            if (!loading) {
                // The flag is set first, so binding the placeholder again sends no duplicate page
                // request until the flag is cleared.
                loading = true;
                TopicNewView.loadData(topicNewView);
            }
            convertView.findViewById(R.id.content_normal).setVisibility(
                    View.GONE);
            convertView.findViewById(R.id.no_publish_view).setVisibility(
                    View.VISIBLE);
        }
        return convertView;
    }
}
