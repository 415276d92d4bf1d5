/*
 * On a long press of a message row, builds a confirmation dialog whose confirm action is a
 * MessageListDeleteConfirmClickListener for this row's position and item. The dialog is stored on
 * the activity and then shown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.MessageListItem;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class MessageListItemLongClickListener implements
		View.OnLongClickListener
{
	MessageListItemLongClickListener(MessageListAdapter adapter,
			int position, MessageListItem item)
	{
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	final MessageListAdapter adapter;
	private final int position;
	private final MessageListItem item;

	@Override
	public final boolean onLongClick(View view)
	{
		TextView contentView = new TextView(this.adapter.activity);
		contentView.setText("确认删除？");
		contentView.setTextColor(this.adapter.activity.getResources().getColor(
				R.color.black));
		// The dialog is kept in the activity's myDialog field, which the confirm listener uses to
		// dismiss it.
		this.adapter.activity.myDialog = new MyDialog(this.adapter.activity, "提示",
				"确认删除？", new MessageListDeleteConfirmClickListener(this,
						this.position, this.item));
		this.adapter.activity.myDialog.show();
		// Returning true consumes the long press, so the row's click does not also fire.
		return true;
	}
}
