package com.zenroro.xiaomei.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕信息（宽高像素、密度）
 */
public class ScreenInfo extends DisplayMetrics {

	public static ScreenInfo getScreenInfo(Activity activity) {
		ScreenInfo info = new ScreenInfo();
		activity.getWindowManager().getDefaultDisplay().getMetrics(info);
		return info;
	}
}
