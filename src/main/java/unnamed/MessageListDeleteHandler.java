/*
 * Handles the reply to a message delete request. A success flag of 1 shows a toast, removes the
 * entry at the activity's selected index from its item list and refreshes the adapter. If no
 * entries remain, it swaps the list for the empty layout. Any other flag shows only a failure
 * toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MessageListActtivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class MessageListDeleteHandler extends Handler
{
	public MessageListDeleteHandler(MessageListActtivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		if (((BaseBean) message.obj).success == 1)
		{
			MentionUtil.showToast(this.activity, "删除成功");
			// The selected index is an int, so this removes by position; that position must still
			// be in range of the item list.
			MessageListActtivity.getAllItems(this.activity).remove(
					MessageListActtivity
							.getSelectedIndex(this.activity));
			MessageListActtivity.getAdapter(this.activity).notifyDataSetChanged();
			if (MessageListActtivity.getAllItems(this.activity).size() <= 0)
			{
				MessageListActtivity.getListView(this.activity)
						.setVisibility(View.GONE);
				MessageListActtivity.getEmptyLayout(this.activity)
						.setVisibility(View.VISIBLE);
			}
		} else
		{
			MentionUtil.showToast(this.activity, "删除失败，请稍后重试");
		}
	}

	final MessageListActtivity activity;
}
