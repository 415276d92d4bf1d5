// Stand-in for the EaseMob demo library's DemoHXSDKHelper: the application creates one and starts
// it (there is no chat SDK to set up), and asks it whether the chat user is logged in (the
// EMChatManager stand-in keeps that).
package com.zenroro.xiaomei.chat;

import android.content.Context;

import com.easemob.chat.EMChatManager;

public class DemoHXSDKHelper {
	private static DemoHXSDKHelper instance;

	public DemoHXSDKHelper() {
		instance = this;
	}

	public static DemoHXSDKHelper getInstance() {
		return instance;
	}

	public void onInit(Context context) {
	}

	public boolean isLogined() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}
}
