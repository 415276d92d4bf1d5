package com.zenroro.xiaomei.download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Shared state of the app downloads: the application context and the folder the APKs go to. The
 * first init also starts listening for packages added to or removed from the device and posts
 * them as AppEvent.OnPkgAddedEvent / OnPkgRemovedEvent.
 */
public class Globals {

	private static Context appContext;
	private static File downloadDir;

	public static synchronized void init(Activity activity) {
		if (appContext != null) {
			return;
		}
		appContext = activity.getApplicationContext();
		File dir = appContext.getExternalFilesDir("apk");
		if (dir == null) {
			dir = new File(appContext.getFilesDir(), "apk");
		}
		dir.mkdirs();
		downloadDir = dir;

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		appContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
				if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
					EventBus.getDefault().post(new AppEvent.OnPkgAddedEvent(pkg));
				} else {
					EventBus.getDefault().post(new AppEvent.OnPkgRemovedEvent(pkg));
				}
			}
		}, filter);
	}

	public static File getDownloadDir() {
		return downloadDir;
	}
}
