// Stand-in for the EaseMob demo library's DemoHXSDKHelper: the application creates one, starts it
// with its context, and asks it whether the chat user is logged in (the EMChatManager stand-in
// keeps that).
package com.zenroro.xiaomei.chat;

import android.content.Context;

import com.easemob.chat.EMChatManager;

public class DemoHXSDKHelper {
	private static DemoHXSDKHelper instance;
	private DemoHXSDKModel model;

	public DemoHXSDKHelper() {
		instance = this;
	}

	public static DemoHXSDKHelper getInstance() {
		return instance;
	}

	public void onInit(Context context) {
		model = new DemoHXSDKModel(context);
	}

	public boolean isLogined() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}
}
