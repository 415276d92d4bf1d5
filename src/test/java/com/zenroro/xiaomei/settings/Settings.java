package com.zenroro.xiaomei.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SettingActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

/** Test helper for the settings screens: the device's state, and the ways to the settings. */
final class Settings {

	private Settings() {
	}

	/** The phone is on a WiFi network (Robolectric's default is mobile data only), with an SD card. */
	static void onWifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The installed version of the app. */
	static void installedVersion(String versionName) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
	}

	/** Opens the Settings tab and returns its view. */
	static View tab(final MainActivity main) throws Exception {
		main.findViewById(R.id.bottomItemCurrentBg4).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				Fragment tab = main.getSupportFragmentManager().findFragmentByTag("one");
				return tab != null && tab.isVisible();
			}
		});
		return main.getSupportFragmentManager().findFragmentByTag("one").getView();
	}

	/** The Me tab's 设置 (hidden by MyFragment, which the Settings tab replaced) opens SettingActivity. */
	static SettingActivity activity(MainActivity main) throws Exception {
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.getSupportFragmentManager().findFragmentByTag("MyFragment").getView().findViewById(R.id.tvRight).performClick();
		return Start.follow(main, SettingActivity.class);
	}
}
