/*
 * Runs when the delete confirmation is accepted. It records this row's position as the activity's
 * selected index and posts the message id to the delete endpoint, passing the activity's page
 * handler as the callback. It then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MessageListActtivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.MessageListItem;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.LinkedHashMap;

final class MessageListDeleteConfirmClickListener implements
		View.OnClickListener
{
	MessageListDeleteConfirmClickListener(
			MessageListItemLongClickListener parent, int position,
			MessageListItem item)
	{
		this.parent = parent;
		this.position = position;
		this.item = item;
	}

	final MessageListItemLongClickListener parent;
	private final int position;
	private final MessageListItem item;

	@Override
	public final void onClick(View view)
	{
		// The index is stored before the request is sent because MessageListDeleteHandler removes
		// the entry at the selected index when a successful reply arrives.
		MessageListActtivity.setSelectedIndex(this.parent.adapter.activity,
				this.position);
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("id", this.item.id);
		CommonController.getInstance().post(
				"http://api.app.example/User/delUserMessage", params,
				this.parent.adapter.activity,
				MessageListActtivity.getPageHandler(this.parent.adapter.activity),
				BaseBean.class);
		this.parent.adapter.activity.myDialog.dismiss();
	}

}
