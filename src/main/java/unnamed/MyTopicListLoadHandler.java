/*
 * Receives each page of the user's topics and stores it as the activity's last response. A
 * non-empty page shows the list, hides the empty layout and is appended. pageShown records that
 * some page has been appended. Before that, an empty or failed page shows the empty layout; after
 * it, such a page leaves the list as it is.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.bean.TopicListResp;

public final class MyTopicListLoadHandler extends Handler
{
	public MyTopicListLoadHandler(MyTopicListActtivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// The reply is stored even when the request failed, so getLastResponse holds the latest
		// reply whatever its outcome.
		MyTopicListActtivity.setLastResponse(this.activity,(TopicListResp) msg.obj);
		if (MyTopicListActtivity.getLastResponse(this.activity).success == 1)
		{
			if (MyTopicListActtivity.getLastResponse(this.activity).list != null
					&& MyTopicListActtivity.getLastResponse(this.activity).list.size() > 0)
			{
				MyTopicListActtivity
						.getListView(this.activity).setVisibility(View.VISIBLE);
				// Unlike the message list handler, this branch also hides the empty layout
				// whenever a non-empty page arrives.
				MyTopicListActtivity.getEmptyLayout(this.activity).setVisibility(View.GONE);
				MyTopicListActtivity.appendPage(this.activity,MyTopicListActtivity
						.getLastResponse(this.activity));
				this.pageShown = true;
			} else if (!this.pageShown)
			{
				MyTopicListActtivity
						.getListView(this.activity).setVisibility(View.GONE);
				MyTopicListActtivity
						.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
			}
		} else if (!this.pageShown)
		{
			MyTopicListActtivity
					.getListView(this.activity).setVisibility(View.GONE);
			MyTopicListActtivity
					.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
		}
	}

	final MyTopicListActtivity activity;

	/**
	 * Nothing in this handler sets pageShown back to false once it is true.
	 */
	private boolean pageShown;

}
