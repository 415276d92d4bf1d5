/*
 * Adapts one Easemob chat conversation, looked up by username, into simple_list_item_1 rows. The
 * list shows an array snapshot that starts empty and changes only when refresh copies the
 * conversation's messages and notifies. The two other refresh methods then move the selection of
 * the ChatActivity list, so the activity passed in must be a ChatActivity.
 */
package com.zenroro.xiaomei.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.zenroro.xiaomei.ChatActivity;

/**
 * The messages of one chat conversation, oldest first. Messages sent from this device stand on
 * the right, received ones on the left. The refresh methods redraw the list and scroll the chat
 * screen's list.
 */
public class MessageAdapter extends BaseAdapter {

	private Activity activity;
	private EMConversation conversation;
	private EMMessage[] messages = new EMMessage[0];

	public MessageAdapter(Activity activity, String username, int chatType) {
		this.activity = activity;
		this.conversation = EMChatManager.getInstance().getConversation(username);
	}

	public void refresh() {
		// Copying into an array keeps the count and lookups fixed between refreshes, even if
		// messages arrive in the meantime.
		messages = conversation.getAllMessages().toArray(
				new EMMessage[conversation.getAllMessages().size()]);
		notifyDataSetChanged();
	}

	public void refreshSelectLast() {
		refresh();
		// With 5 messages the selection goes to index 4; an empty list selects nothing.
		if (messages.length > 0) {
			((ChatActivity) activity).getListView().setSelection(messages.length - 1);
		}
	}

	public void refreshSeekTo(int position) {
		refresh();
		((ChatActivity) activity).getListView().setSelection(position);
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					android.R.layout.simple_list_item_1, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
		EMMessage message = getItem(position);
		// Any non-text body shows as an empty row.
		textView.setText(message.getBody() instanceof TextMessageBody
				? ((TextMessageBody) message.getBody()).getMessage() : "");
		// With no logged-in user, every message is aligned left.
		String me = EMChatManager.getInstance().getCurrentUser();
		textView.setGravity(me != null && me.equals(message.getFrom())
				? Gravity.RIGHT : Gravity.LEFT);
		return convertView;
	}
}
