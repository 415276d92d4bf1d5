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

import java.util.List;

/**
 * Binds message rows. A row whose id is null is a placeholder rather than a message.
 */
public final class MessageListAdapter extends ArrayAdapter<MessageListItem>
{
	public MessageListAdapter(MessageListActtivity activity,
			Context paramContext, List paramList)
	{
		super(paramContext, 2130903165, paramList);
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MessageListItem item = this.getItem(position);
		if (convertView == null)
			convertView = this.inflater.inflate(layoutId, parent, false);

		TextView titleView = (TextView) ViewHolder
				.get(convertView, 2131100215);
		FrameLayout contentView = (FrameLayout) ViewHolder.get(
				convertView, 2131100137);
		TextView descriptionView = (TextView) ViewHolder.get(
				convertView, 2131100216);
		TextView timeView = (TextView) ViewHolder.get(convertView,
				2131099799);
		ImageView logoView = (ImageView) ViewHolder.get(convertView,
				2131099908);
		titleView.setText(item.title);
		descriptionView.setText(item.content);
		timeView.setText(item.add_time);

		((MessageListActtivity) this.activity).imageLoader.displayImage(
				item.logo, logoView, MessageListActtivity.getImageOptions(this.activity));
		// Binding a placeholder row calls reloadMessages and swaps which of the two child views is
		// visible. Such a row gets no new listeners.
		if (item.id == null)
		{
			MessageListActtivity.reloadMessages(this.activity);
			convertView.findViewById(2131099822)
					.setVisibility(View.GONE);
			convertView.findViewById(2131099819)
					.setVisibility(View.VISIBLE);
		} else
		{
			convertView.findViewById(2131099822)
					.setVisibility(View.VISIBLE);
			convertView.findViewById(2131099819)
					.setVisibility(View.GONE);
			// An is_read of "1" picks the read title color, and any other value picks the unread
			// one. A null is_read throws here. The description color is the same either way.
			if (item.is_read.equals("1"))
			{
				titleView.setTextColor(this.activity.getResources().getColor(
						2131296272));
				descriptionView.setTextColor(this.activity.getResources()
						.getColor(2131296295));
			} else
			{
				titleView.setTextColor(this.activity.getResources().getColor(
						2131296294));
				descriptionView.setTextColor(this.activity.getResources()
						.getColor(2131296295));
			}
			// Listeners are rebuilt on every bind so they capture this row's item and position.
			contentView.setOnClickListener(new MessageListItemClickListener(
					this, item, position));
			contentView.setOnLongClickListener(new MessageListItemLongClickListener(this, position, item));
		}
		return convertView;
	}

	int layoutId = 2130903165;
	final MessageListActtivity activity;
	LayoutInflater inflater;

}
