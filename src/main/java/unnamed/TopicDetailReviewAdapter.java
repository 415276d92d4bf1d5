/*
 * List adapter for a topic's reviews. Each row shows the reviewer's logo, the time and an HTML
 * line of name and content, with an @ target when the item is a reply; tapping a row starts a
 * reply through TopicDetailReplyClickListener. Row handling also depends on the activity's review
 * response: success 2 only hides the footer line and loading view, and items whose topic_id ends
 * in -1 are placeholders whose row is hidden.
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
import android.widget.TextView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.TopicDetailReviewItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class TopicDetailReviewAdapter extends ArrayAdapter<TopicDetailReviewItem> {
    /**
     * Supplies the review response, the image loader and the display options used for each row.
     */
    final TopicDetailActivity activity;
    LayoutInflater inflater;
    int layoutId = R.layout.topic_detail_review_list_item;

    public TopicDetailReviewAdapter(TopicDetailActivity topicDetailActivity, Context context, List<TopicDetailReviewItem> objects) {
        super(context, R.layout.topic_detail_review_list_item, objects);
        this.activity = topicDetailActivity;
        // The context must be an Activity, otherwise this cast throws.
        this.inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TopicDetailReviewItem item = getItem(position);
        // A null convertView means no recycled row is available, so a new one is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }

        TextView contentView = (TextView) ViewHolder.get(convertView, R.id.content);
        TextView timeView = (TextView) ViewHolder.get(convertView, R.id.time);
        ImageView logoView = (ImageView) ViewHolder.get(convertView, R.id.logo);

        // The bottom loading view is hidden in both branches; only the footer line differs.
        if (TopicDetailActivity.getReviewResp(this.activity).success == 2) {
            convertView.findViewById(R.id.foot_line).setVisibility(View.GONE);
            convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.foot_line).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            // Placeholder entries are hidden
            if (item.topic_id.endsWith("-1")) {
                // A hidden placeholder row is made visible again when its view is reused for a
                // real item.
                convertView.setVisibility(View.GONE);
            } else {
                convertView.setVisibility(View.VISIBLE);
                if (item.is_reply == null || !item.is_reply.equals("1")) {
                    // Name and content are HTML-escaped before they go into font tags, so markup
                    // in user text shows as plain text; String.valueOf turns a null field into the
                    // word null.
                    contentView.setText(Html.fromHtml("<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(item.from_user_name)) + ": </font><font color=\"#717171\">" + TextUtils.htmlEncode(String.valueOf(item.content))));
                } else {
                    // Reply rows put @ and the target user's name between the name and the
                    // content, e.g. A: @B:hello.
                    contentView.setText(Html.fromHtml("<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(item.from_user_name)) + ": </font><font color=\"#717171\">@" + TextUtils.htmlEncode(String.valueOf(item.to_user_name)) + ":" + TextUtils.htmlEncode(String.valueOf(item.content))));
                }
            }
            // Time, logo and click listener are set even for hidden placeholder rows.
            timeView.setText(item.add_time);
            this.activity.imageLoader.displayImage(item.from_user_logo, logoView, TopicDetailActivity.getDisplayOptions(this.activity));
            convertView.setOnClickListener(new TopicDetailReplyClickListener(this, item));
        }
        return convertView;
    }
}
