package com.zenroro.xiaomei.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyBoardUtil {

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyBoard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 弹出软键盘（输入到当前获得焦点的View）
	 */
	public static void showKeyBoard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		} else {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}
}
