/*
 * Opens the screen a message points to, chosen by link_type. "topic" opens TopicDetailActivity
 * with link_id as topicId. "interview" opens SubscribeDetailActivity with link_id as interview_id.
 * "url" opens UrlFragmentActivity with the message title and url. Each Bundle also carries the row
 * position as currentPosition, and any other link_type does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.MessageListItem;

final class MessageListItemClickListener implements View.OnClickListener
{
	/**
	 * The item and position are fixed when the adapter binds the row, and a fresh listener is
	 * built at each bind.
	 */
	MessageListItemClickListener(MessageListAdapter adapter,
			MessageListItem item, int position)
	{
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	final private MessageListItem item;
	private final int position;
	final MessageListAdapter adapter;

	@Override
	public final void onClick(View view)
	{
		Bundle bundle;

		if (this.item.link_type.equals("topic"))
		{
			bundle = new Bundle();
			bundle.putString("topicId", this.item.link_id);
			bundle.putInt("currentPosition", this.position);
			this.adapter.activity.openActivity(TopicDetailActivity.class, bundle);
		} else if (this.item.link_type.equals("interview"))
		{
			bundle = new Bundle();
			bundle.putString("interview_id", this.item.link_id);
			bundle.putInt("currentPosition", this.position);
			this.adapter.activity.openActivity(SubscribeDetailActivity.class, bundle);

		} else if (this.item.link_type.equals("url"))
		{
			Bundle bundle2 = new Bundle();
			bundle2.putString("title", this.item.title);
			bundle2.putString("url_string", this.item.url);
			bundle2.putInt("currentPosition", this.position);
			this.adapter.activity.openActivity(UrlFragmentActivity.class, bundle2);
		}

		return;
	}
}
