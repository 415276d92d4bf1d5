package com.zenroro.xiaomei.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zenroro.xiaomei.bean.AppsItem;

import java.io.File;

/**
 * Installed-package checks, the download file of an app, installing and starting it.
 */
public class ApkUtils {

	public static boolean isInstalled(Context context, String pkg) {
		if (TextUtils.isEmpty(pkg)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The APK of an item in the download folder, named after its package (or its URL when it has
	 * none).
	 */
	public static File getDownloadFile(AppsItem item) {
		String name;
		if (!TextUtils.isEmpty(item.pkg)) {
			name = item.pkg;
		} else if (!TextUtils.isEmpty(item.url)) {
			name = Integer.toHexString(item.url.hashCode());
		} else {
			name = String.valueOf(item.id);
		}
		return new File(Globals.getDownloadDir(), name + ".apk");
	}

	public static void install(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void runPackge(Activity activity, String pkg) {
		if (TextUtils.isEmpty(pkg)) {
			return;
		}
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
		if (intent != null) {
			activity.startActivity(intent);
		}
	}
}
