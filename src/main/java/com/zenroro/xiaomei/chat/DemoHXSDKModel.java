/*
 * Configures the SDK model by overriding three settings: roster use is off, debug mode is on, and
 * the app process name is the package name taken from the inherited context.
 */
package com.zenroro.xiaomei.chat;

import android.content.Context;

public class DemoHXSDKModel extends DefaultHXSDKModel {

    public DemoHXSDKModel(Context ctx) {
        super(ctx);
    }
    
    @Override
    public boolean getUseHXRoster() {
        return false;
    }
    @Override
    public boolean isDebugMode() {
        return true;
    }
    
    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }
}
