/*
 * Finishes the message list activity given at construction whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MessageListActtivity;

public final class MessageListBackClickListener implements
		android.view.View.OnClickListener
{
	public MessageListBackClickListener(MessageListActtivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}

	final MessageListActtivity activity;
}
