// Stand-in for the EaseMob demo library's DefaultHXSDKModel: the chat settings that the app's
// DemoHXSDKModel overrides, over the application's context.
package com.zenroro.xiaomei.chat;

import android.content.Context;

public abstract class DefaultHXSDKModel {
	protected Context context;

	public DefaultHXSDKModel(Context ctx) {
		context = ctx;
	}

	public abstract boolean getUseHXRoster();

	public abstract boolean isDebugMode();

	public abstract String getAppProcessName();
}
