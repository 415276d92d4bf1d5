// Stand-in for ShareSDK's utility class R (not a resource class): the SDK's cache folders.
package cn.sharesdk.framework.utils;

import android.content.Context;

import java.io.File;

public class R {

	/** A folder under the app's cache dir (sub-folder name optional), with a trailing separator. */
	public static String getCachePath(Context context, String name) {
		File dir = new File(context.getCacheDir(), name == null ? "ShareSDK" : "ShareSDK" + File.separator + name);
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}
}
