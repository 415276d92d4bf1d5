/*
 * Binds the user's own topics to rows in the course list layout. A real row shows the title,
 * author with age, description, like and share counts, avatar, an optional photo, the reviews
 * carried in the item and an optional see-all link. An item whose topic_id is null is the loading
 * placeholder; binding it calls reloadTopics on the activity and shows the loading area. Each real
 * row gets click and long-click listeners that are given this adapter, the item and its position.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class MyTopicListAdapter extends ArrayAdapter<TopicListItem>
{
	public MyTopicListAdapter(MyTopicListActtivity activity, Context context,
			List items)
	{
		super(context, R.layout.course_list_item, items);
		this.activity = activity;
		// The inflater comes from the context cast to Activity, so the context must be an Activity
		// or the constructor throws ClassCastException.
		this.inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		TopicListItem item = this.getItem(position);
		if (convertView == null)
			convertView = this.inflater.inflate(layoutId, parent, false);
		
		TextView titleView = (TextView) ViewHolder
				.get(convertView, R.id.tvUserName);
		TextView authorView = (TextView) ViewHolder
				.get(convertView, R.id.tvPostTime);
		TextView descriptionView = (TextView) ViewHolder
				.get(convertView, R.id.tvTopicContent);
		TextView likeView = (TextView) ViewHolder.get(convertView,
				R.id.tvZan);
		TextView shareView = (TextView) ViewHolder.get(convertView,
				R.id.tvShare);
		TextView reviewCountView = (TextView) ViewHolder
				.get(convertView, R.id.tvReview);
		TextView moreReviewsLabel = (TextView) ViewHolder
				.get(convertView, R.id.tvSeeAll);
		FrameLayout itemLayout = (FrameLayout) ViewHolder
				.get(convertView, R.id.flTopicItemRoot);
		ImageView photoView = (ImageView) ViewHolder.get(convertView,
				R.id.ivTopicContentPic);
		ImageView logo = (ImageView) ViewHolder.get(convertView,
				R.id.ivUserHeadIcon);
		LinearLayout reviewContainer = (LinearLayout) ViewHolder
				.get(convertView, R.id.llReview);
		LinearLayout moreReviewsContainer = (LinearLayout) ViewHolder
				.get(convertView, R.id.llSeeAll);
		View divider4 = ViewHolder
				.get(convertView, R.id.viewCourse);
		if (item.topic_id != null)
		{
			convertView.findViewById(R.id.llShowContent).setVisibility(
					View.VISIBLE);
			convertView.findViewById(R.id.llBottomloading).setVisibility(
					View.GONE);
			// The title comes from the nested shareList object, not from a field of the item
			// itself.
			titleView.setText(item.shareList.title);
			authorView.setText(item.user_name + " 发布于 "
					+ item.add_time_show + "前");
			descriptionView.setText(item.description);
			likeView.setText("" + item.count_good);
			shareView.setText("" + item.count_share);
			// A good_for_me value of 1 picks the liked icon and any other value the unliked one;
			// the icon goes in the left slot and the other three slots are cleared.
			if (item.good_for_me == 1)
			{
				likeView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_zan_yes, 0, 0, 0);
			} else
			{
				likeView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_zan_no, 0, 0, 0);
			}
			reviewCountView.setText(item.count_review + "");
			activity.imageLoader.displayImage(item.logo,
					logo, MyTopicListActtivity.getImageOptions(activity));
			// The photo view's visibility is set on every bind, so a recycled row hides its photo
			// view when the current item has no photo.
			if (!TextUtils.isEmpty(item.photo))
			{
				photoView.setVisibility(View.VISIBLE);
				this.activity.imageLoader
						.displayImage(item.photo, photoView,
								MyTopicListActtivity.getImageOptions(activity),
								new ImageLoadListener(this, photoView));
			} else
			{
				photoView.setVisibility(View.GONE);
			}
			// Review rows are rebuilt at each bind; clearing first stops a recycled row from
			// piling up reviews left from earlier items.
			reviewContainer.removeAllViews();
			// One review row is added for each entry in reviewList.list, so how many appear
			// depends on that list, not on count_review.
			for (int i = 0; i < item.reviewList.list.size(); i++)
			{
				View reviewItem = this.inflater
						.inflate(R.layout.course_hot_review_item, null);
				// Names and review text are HTML-escaped before being wrapped in font tags, so
				// markup inside user content is shown as text. For example, a name "a<b" becomes
				// "a&lt;b". String.valueOf turns a null field into the text "null".
				String reviewContentColor = "<font color=\"#454545\">"
						+ TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).from_user_name))
						+ ": </font><font color=\"#717171\">"
						+ TextUtils.htmlEncode(String.valueOf(item.reviewList.list.get(i).content));
				TextView reviewContentView = (TextView) reviewItem
						.findViewById(R.id.tvReviewNickName);
				ImageView reviewContentLogo = (ImageView) reviewItem
						.findViewById(R.id.ivReviewHeadIcon);
				reviewContentView.setText(Html.fromHtml(reviewContentColor));
				this.activity.imageLoader
						.displayImage(item.reviewList.list.get(i).from_user_logo,
								reviewContentLogo,
								MyTopicListActtivity.getImageOptionsWithExif(activity));
				reviewContainer.addView(reviewItem);
			}
			// Only an empty count_review hides the divider and the review container; a value of
			// "0" still shows them.
			if (TextUtils.isEmpty(item.count_review))
			{
				divider4.setVisibility(View.GONE);
				reviewContainer.setVisibility(View.GONE);
			} else
			{
				divider4.setVisibility(View.VISIBLE);
				reviewContainer.setVisibility(View.VISIBLE);
			}
			// A count above three shows the see-all link: "12" gives a label containing 12, while
			// "3" hides the link. A non-empty count_review must be numeric, or parseInt throws
			// NumberFormatException.
			if (!TextUtils.isEmpty(item.count_review)
					&& Integer.parseInt(item.count_review) > 3)
			{
				moreReviewsContainer.setVisibility(View.VISIBLE);
				moreReviewsLabel.setText("查看全部" + item.count_review
						+ "条评论");
			} else
			{
				moreReviewsContainer.setVisibility(View.GONE);
			}
			itemLayout.setOnClickListener(new TopicItemClickListener(this,
					item, position));
			itemLayout.setOnLongClickListener(new TopicLongClickListener(this,
					position, item));
		} else
		{
			// Binding the placeholder row asks the activity for more topics, then shows the
			// loading area in place of the content.
			MyTopicListActtivity.reloadTopics(activity);
			convertView.findViewById(R.id.llShowContent).setVisibility(
					View.GONE);
			convertView.findViewById(R.id.llBottomloading).setVisibility(
					View.VISIBLE);
		}
		return convertView;
	}

	int layoutId = R.layout.course_list_item;
	final MyTopicListActtivity activity;
	LayoutInflater inflater;
}
