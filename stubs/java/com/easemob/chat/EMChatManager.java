// Stand-in for the EaseMob chat SDK's EMChatManager. There is no chat server: a login always
// succeeds and conversations live in memory. A sent message is filed under its receiver's
// conversation and reported as sent.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String userName, String password, EMCallBack callback) {
		currentUser = userName;
		callback.onSuccess();
	}

	public String getCurrentUser() {
		return currentUser;
	}

	/** Conversations are in memory already. */
	public void loadAllConversations() {
	}

	public synchronized EMConversation getConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			conversation = new EMConversation();
			conversations.put(userName, conversation);
		}
		return conversation;
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (message.getTo() != null) {
			getConversation(message.getTo()).addMessage(message);
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
