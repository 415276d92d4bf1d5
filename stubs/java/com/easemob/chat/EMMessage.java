// Stand-in for the EaseMob chat SDK's EMMessage: one chat message with its sender and receiver.
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {

	public enum Type {
		TXT
	}

	private final String msgId = UUID.randomUUID().toString();
	private final String from;
	private String to;
	private MessageBody body;

	private EMMessage(String from) {
		this.from = from;
	}

	/** A new message from the logged-in user. */
	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(EMChatManager.getInstance().getCurrentUser());
	}

	public String getMsgId() {
		return msgId;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}
}
