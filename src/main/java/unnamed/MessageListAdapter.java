/*
 * Binds message entries to rows that show the title, content, time and sender logo. An entry whose
 * id is null is treated as a loading placeholder, and binding it calls reloadMessages on the
 * activity. Real entries get a title colour based on their read state. They also get click and
 * long-click listeners, which reach the activity through this adapter to open the linked content
 * or offer deletion.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.MessageListActtivity;
import com.zenroro.xiaomei.bean.MessageListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class MessageListAdapter extends ArrayAdapter<MessageListItem>
{
	public MessageListAdapter(MessageListActtivity activity,
			Context context, List items)
	{
		super(context, R.layout.message_list_item, items);
		this.activity = activity;
		// The inflater is taken from the activity rather than from the context argument.
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MessageListItem item = this.getItem(position);
		if (convertView == null)
			convertView = this.inflater.inflate(layoutId, parent, false);

		TextView titleView = (TextView) ViewHolder
				.get(convertView, R.id.tTopicTitle);
		FrameLayout contentView = (FrameLayout) ViewHolder.get(
				convertView, R.id.rlMessageListRoot);
		TextView descriptionView = (TextView) ViewHolder.get(
				convertView, R.id.tvContent);
		TextView timeView = (TextView) ViewHolder.get(convertView,
				R.id.tvTime);
		ImageView logoView = (ImageView) ViewHolder.get(convertView,
				R.id.ivUserHeadIcon);
		titleView.setText(item.title);
		descriptionView.setText(item.content);
		timeView.setText(item.add_time);

		// The logo load is requested before the null-id check, so placeholder rows also start an
		// image load.
		this.activity.imageLoader.displayImage(
				item.logo, logoView, MessageListActtivity.getImageOptions(this.activity));
		// A null id marks the placeholder row: its content area is hidden, its loading area is
		// shown, and no listeners are attached to it.
		if (item.id == null)
		{
			MessageListActtivity.reloadMessages(this.activity);
			convertView.findViewById(R.id.llShowContent)
					.setVisibility(View.GONE);
			convertView.findViewById(R.id.llBottomloading)
					.setVisibility(View.VISIBLE);
		} else
		{
			convertView.findViewById(R.id.llShowContent)
					.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.llBottomloading)
					.setVisibility(View.GONE);
			// An is_read value of "1" gives the title the subtitle colour; any other value gives
			// it the highlight colour. The content colour is the same in both branches.
			if (item.is_read.equals("1"))
			{
				titleView.setTextColor(this.activity.getResources().getColor(
						R.color.subtitle_font_color));
				descriptionView.setTextColor(this.activity.getResources()
						.getColor(R.color.default_page_tips_font_color));
			} else
			{
				titleView.setTextColor(this.activity.getResources().getColor(
						R.color.default_highlight_color));
				descriptionView.setTextColor(this.activity.getResources()
						.getColor(R.color.default_page_tips_font_color));
			}
			// New listeners replace the old ones at each bind, so a recycled row acts on the item
			// and position it currently shows.
			contentView.setOnClickListener(new MessageListItemClickListener(
					this, item, position));
			contentView.setOnLongClickListener(new MessageListItemLongClickListener(this, position, item));
		}
		return convertView;
	}

	int layoutId = R.layout.message_list_item;
	final MessageListActtivity activity;
	LayoutInflater inflater;

}
