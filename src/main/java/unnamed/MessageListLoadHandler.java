/*
 * Receives each page of messages and stores it as the activity's last response before checking it.
 * Non-empty pages show the list and are appended to it. pageShown records that at least one page
 * has been appended. Once it is true, an empty page or a failed reply leaves the current list in
 * place instead of switching to the empty layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MessageListActtivity;
import com.zenroro.xiaomei.bean.MessageListResp;

public final class MessageListLoadHandler extends Handler
{
	public MessageListLoadHandler(MessageListActtivity arg1)
	{
		this.activity = arg1;
	}

	@Override
	public final void handleMessage(Message message)
	{
		MessageListActtivity.setLastResponse(this.activity,((MessageListResp) message.obj));
		if (MessageListActtivity.getLastResponse(this.activity).success == 1)
		{
			// For example, an empty first reply brings up the empty layout, but after one
			// non-empty page a later empty reply changes nothing.
			if (MessageListActtivity.getLastResponse(this.activity).list != null
					&& MessageListActtivity.getLastResponse(this.activity).list
							.size() > 0)
			{
				MessageListActtivity
						.getListView(this.activity).setVisibility(View.VISIBLE);
				MessageListActtivity.appendPage(this.activity,MessageListActtivity
						.getLastResponse(this.activity));
				this.pageShown = true;
			} else if (!this.pageShown)
			{
				MessageListActtivity
						.getListView(this.activity).setVisibility(View.GONE);
				MessageListActtivity
						.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
			}
		} else if (!this.pageShown)
		{
			MessageListActtivity
					.getListView(this.activity).setVisibility(View.GONE);
			MessageListActtivity
					.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
		}
	}

	final MessageListActtivity activity;

	/**
	 * Nothing in this handler sets pageShown back to false once it is true.
	 */
	private boolean pageShown;
}
