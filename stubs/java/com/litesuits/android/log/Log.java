// Stand-in for lite-http's log helper: hands each line on to android.util.Log.
package com.litesuits.android.log;

public class Log {
	private static final String TAG = "Log";

	/** Debug switch read by the app: when true it also copies request URLs to the clipboard. */
	public static boolean isPrint = false;

	public static int i(String msg) {
		return android.util.Log.i(TAG, String.valueOf(msg));
	}

	public static int i(String tag, String msg) {
		return android.util.Log.i(tag, String.valueOf(msg));
	}

	public static int d(String tag, String msg) {
		return android.util.Log.d(tag, String.valueOf(msg));
	}

	public static int e(String tag, String msg) {
		return android.util.Log.e(tag, String.valueOf(msg));
	}
}
