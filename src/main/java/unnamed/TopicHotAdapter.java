/*
 * Binds each topic of the hot list to a recycled row and starts paging when the trailing
 * placeholder row is bound. For a real topic, getView fills the header, text, counters and photo.
 * It attaches per-row like and share listeners that capture the position and item, and it rebuilds
 * the inline review list. Images go through the loader and display options held by TopicHotView.
 * An item with a null topic_id is the placeholder: it shows the no-content view and asks for the
 * next page at most once per outstanding request. For one course id, rows also get a rank image or
 * an ordinal.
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
import com.zenroro.xiaomei.view.TopicHotView;

import java.util.List;

public final class TopicHotAdapter extends ArrayAdapter<TopicListItem> {

    /**
     * The context must be an Activity, because the inflater is taken from it; any other Context
     * throws ClassCastException here.
     */
    public TopicHotAdapter(TopicHotView topicHotViewpar, Context context, List<TopicListItem> objects) {
        super(context, R.layout.course_list_item, objects);
        this.topicHotView = topicHotViewpar;
        inflater = ((Activity) context).getLayoutInflater();
    }

    /**
     * Supplies the image loader, the display options, the course id and the item sizes used while
     * binding, and is the target of loadData.
     */
    final TopicHotView topicHotView;

    LayoutInflater inflater;
    /**
     * Real rows and the placeholder both inflate this same layout; the placeholder only swaps
     * which child section is visible.
     */
    int layoutResId = R.layout.course_list_item;
    // Set while a next-page request is out; TopicListHandler clears it when the reply arrives.
    boolean loading;

    //listView的每条信息
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // convertView may still show another item, so the views below are set again for this item
        // on each call.
        final TopicListItem item = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        final TextView userName = ViewHolder.get(convertView,
                R.id.content_header_left_tv);//个人姓名
        final TextView addTime = ViewHolder.get(convertView,
                R.id.content_header_left_tv2);//发布时间
        final TextView description = ViewHolder.get(convertView,
                R.id.description);//描述
        final TextView shareTitle = ViewHolder.get(convertView, R.id.title);//分享标题
        final TextView btn_like = ViewHolder.get(convertView,
                R.id.content_footer_like);//喜欢的人数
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
        final TextView tvFirstName = ViewHolder.get(convertView,
                R.id.courese_first_name);
        final ImageView imgFirst = ViewHolder.get(convertView,
                R.id.course_first_img);

        //设置课程排名
        if (TopicHotView.getCourseId(topicHotView).equals("10000")) {
            // This ranking runs only when the course id is the string "10000". Each of the first
            // three positions gets its own background image and hides the ordinal text. Any later
            // position hides the image and shows position+1 followed by "th", so position 3 shows
            // "4th" and position 10 shows "11th".
            if (position == 0) {

                imgFirst.setVisibility(View.VISIBLE);
                imgFirst.setBackgroundResource(2130837947);
                // 隐藏tvFirstName
                tvFirstName.setVisibility(View.GONE);

            } else if (position == 1) {
                imgFirst.setVisibility(View.VISIBLE);
                imgFirst.setBackgroundResource(2130837949);
                // 隐藏tvFirstName
                tvFirstName.setVisibility(View.GONE);
            } else if (position == 2) {
                imgFirst.setVisibility(View.VISIBLE);
                imgFirst.setBackgroundResource(2130837948);
                tvFirstName.setVisibility(View.GONE);
            } else if (position != 0 && position != 1 && position != 2) {
                imgFirst.setVisibility(View.GONE);
                tvFirstName.setVisibility(View.VISIBLE);
                tvFirstName.setText((position + 1) + "th");

            }
        }

        //判断listView的每条信息是否为空，显示并设置
        if (item.topic_id != null) {
            // A non-null topic_id marks a real topic. Its content section is shown and the
            // placeholder view is hidden, the reverse of the else branch, because a recycled row
            // may come from either kind.
            convertView.findViewById(R.id.content_normal).setVisibility(
                    View.VISIBLE);
            convertView.findViewById(R.id.no_publish_view).setVisibility(
                    View.GONE);

            userName.setText(item.user_name);
            addTime.setText(" 发布于 " + item.add_time_show + "前");
            // shareList and its title must be non-null here. An empty title hides the title view
            // instead of leaving a blank line.
            if (item.shareList.title.equals("")) {
                shareTitle.setVisibility(View.GONE);
            } else {
                shareTitle.setVisibility(View.VISIBLE);
                shareTitle.setText(item.shareList.title);
            }
            description.setText(item.description);//设置发布的内容

            //点赞
            btn_like.setText(item.count_good + "");
            // A new listener is made on every bind, so a click acts on this position and item
            // rather than on whatever the recycled view showed before.
            btn_like.setOnClickListener(new TopicHotLikeClickListener(this,
                    position, btn_like, item));
            //分享
            btn_share.setText(item.count_share + "");
            btn_share.setOnClickListener(new TopicHotShareClickListener(
                    this, item));
            // good_for_me 1 means the user already likes the topic and is drawn with the light
            // gray icon. The like handler sets 2 after an unlike, which falls to the normal icon
            // here.
            if (item.good_for_me == 1) {
                btn_like.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_action_social_thumb_up_light_gray, 0, 0, 0);
            } else {
                btn_like.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_action_social_thumb_up, 0, 0, 0);
            }

            countReview.setText(item.count_review + "");

            // The avatar uses option set 1, review avatars use set 2 and the main photo uses set
            // 3, all taken from TopicHotView.
            TopicHotView.getImageLoader(topicHotView).displayImage(item.logo, userLogo,
                    TopicHotView.getImageOptions1(topicHotView));

            // 设置动态图片
            if (!TextUtils.isEmpty(item.photo)) {
                // The view is made visible before the load so that PhotoLoadingListener can size
                // it; that listener hides it again if loading fails. An empty or null URL hides it
                // instead, so a recycled row does not keep an old photo.
                photo.setVisibility(View.VISIBLE);
                TopicHotView.getImageLoader(topicHotView).displayImage(item.photo, photo,
                        TopicHotView.getImageOptions3(topicHotView), new PhotoLoadingListener(this, photo, item)
                );

            } else {
                photo.setVisibility(View.GONE);
            }

            // 评论的显示
            reviewLayout.removeAllViews();
            // Review rows are inflated fresh on each bind after the layout is cleared. Without the
            // clear, a recycled row would keep the previous item's reviews and stack these below
            // them.
            for (int i = 0; i < item.reviewList.list.size(); i++) {
                // It is inflated with a null parent, so the layout_ attributes on its root are
                // dropped, and addView gives it the LinearLayout's default params.
                final View reviewItem = inflater.inflate(
                        R.layout.course_hot_review_item, null);
                TextView review = (TextView) reviewItem
                        .findViewById(R.id.topic_review_item_content);
                ImageView ivReviewLogo = (ImageView) reviewItem
                        .findViewById(R.id.topic_review_logo);
                // A reply (is_reply "1") renders as "A: @B:hi", and a plain review renders as "A:
                // hi". Names and content are HTML-escaped before they are placed into the HTML.
                review.setText(Html
                        .fromHtml(item.reviewList.list.get(i).is_reply != null && item.reviewList.list.get(i).is_reply.equals("1") ?
                                // 这个是回复
                                "<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).from_user_name)) + ": </font>"
                                        + "<font color=\"#717171\">@" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).to_user_name)) + ":" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).content))
                                : // 这个是评论
                                "<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).from_user_name)) + ": </font>" + "<font color=\"#717171\">" + TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).content))
                        ));

                // 设置评论列表传入头像
                TopicHotView.getImageLoader(topicHotView).displayImage(item.reviewList.list.get(i).from_user_logo, ivReviewLogo, TopicHotView.getImageOptions2(topicHotView));

                reviewLayout.addView(reviewItem);
            }
            // The review area and its divider show whenever count_review is non-empty, even when
            // the inline list has no rows.
            if (TextUtils.isEmpty(item.count_review)) {
                bottom3Layout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
            } else {
                bottom3Layout.setVisibility(View.VISIBLE);
                reviewLayout.setVisibility(View.VISIBLE);
            }
            // A non-empty count_review must be an integer string. Above 3, the "view all" line
            // appears with the total, so "5" shows 查看全部5条评论 while "3" hides the line.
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
                // The flag is set before loadData, so later binds of the placeholder send no
                // second page request until the flag is cleared again.
                loading = true;
                TopicHotView.loadData(topicHotView);
            }
            convertView.findViewById(R.id.content_normal).setVisibility(
                    View.GONE);
            convertView.findViewById(R.id.no_publish_view).setVisibility(
                    View.VISIBLE);
        }
        return convertView;
    }

}
