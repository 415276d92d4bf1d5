package com.zenroro.xiaomei.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class MentionUtil {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
