/*
 * Drives an app-reward offer end to end. From the Jobs tab it opens the 赚零钱 list, downloads the
 * package, lets Robolectric's package manager install it, and claims the reward. Each step waits
 * on the row's button text, which must read 下载, then 安装, then 领奖, then 启动. The helpers poll the
 * ListView's children and the Jobs tab's icon grid until the wanted view appears.
 */
package com.zenroro.xiaomei.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.AppTuiActivity;
import com.zenroro.xiaomei.FileexActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppTuiTest {

	/**
	 * The one package name this offer uses: it names the downloaded file and the installed
	 * package.
	 */
	private static final String PKG = "com.example.jizhang";

	/** The row of the app list whose name reads title, once it shows. */
	private static View row(final ListView list, final String title) throws Exception {
		// A one-slot array lets the anonymous Callable hand the matching view back, since it can
		// only read final locals.
		final View[] found = new View[1];
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Only rows the ListView has laid out are its children, so a row scrolled off
				// screen is never found and the wait does not end.
				for (int i = 0; i < list.getChildCount(); i++) {
					TextView name = (TextView) list.getChildAt(i).findViewById(R.id.app_name);
					if (name != null && title.equals(name.getText().toString())) {
						found[0] = list.getChildAt(i);
						return true;
					}
				}
				return false;
			}
		});
		return found[0];
	}

	private static Callable<Boolean> button(final ListView list, final String title, final String text) {
		return new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Calls row, which itself waits, so each poll first waits for the row and then
				// compares its button's text.
				return text.equals(((Button) row(list, title).findViewById(R.id.btns)).getText().toString());
			}
		};
	}

	/** Taps the icon on the Jobs tab whose name is text. */
	private static void tapIcon(final MainActivity main, final String text) throws Exception {
		final View[] icon = new View[1];
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The icon grid is two levels deep: llIndustryRoot holds lines, and each line
				// holds icons.
				ViewGroup rows = (ViewGroup) main.findViewById(R.id.llIndustryRoot);
				for (int r = 0; r < rows.getChildCount(); r++) {
					ViewGroup line = (ViewGroup) rows.getChildAt(r);
					for (int i = 0; i < line.getChildCount(); i++) {
						TextView name = (TextView) line.getChildAt(i).findViewById(R.id.tvIndustryName);
						if (name != null && text.equals(name.getText().toString())) {
							icon[0] = line.getChildAt(i);
							return true;
						}
					}
				}
				return false;
			}
		});
		icon[0].performClick();
	}

	@Test
	public void anAppIsDownloadedInstalledAndOpenedForItsReward() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		main.findViewById(R.id.bottomItemCurrentBg1).performClick();
		tapIcon(main, "赚零钱");
		AppTuiActivity apps = Start.follow(main, AppTuiActivity.class);
		// The title keeps the trailing space the screen gives it.
		assertEquals("赚零钱 ", ((TextView) apps.findViewById(R.id.tvTop)).getText().toString());
		ListView list = (ListView) apps.findViewById(R.id.lv);
		String title = "轻松记账(奖 1.00 元)";
		View row = row(list, title);
		assertEquals("( 3.2M )", ((TextView) row.findViewById(R.id.tvAppSize)).getText().toString());
		assertEquals("12580人下载", ((TextView) row.findViewById(R.id.tvDownloadCount)).getText().toString());
		TestApi.idleUntil(button(list, title, "下载"));

		// 下载: the package comes from the API replacement, then the app asks Android to install it.
		final Application app = RuntimeEnvironment.getApplication();
		row.findViewById(R.id.btns).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(app).peekNextStartedActivity() != null;
			}
		});
		// peekNextStartedActivity in the poll above leaves the intent queued;
		// getNextStartedActivity here takes it off the queue.
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(PKG + ".apk", apk.getName());
		// The 3.2M shown on the row is the file's length: 3.2 × 1024 × 1024 = 3355443.2, cast down
		// to 3355443 bytes.
		assertEquals((long) (3.2 * 1024 * 1024), apk.length());
		TestApi.idleUntil(button(list, title, "安装"));
		apps.findViewById(R.id.tvRight).performClick();
		FileexActivity downloads = Start.follow(apps, FileexActivity.class);
		ViewGroup screen = (ViewGroup) ((ViewGroup) downloads.findViewById(android.R.id.content)).getChildAt(0);
		// The downloads list is the second child of the screen's root view. 3355443 / 1024 =
		// 3276.8 is shown as 3276KB, so the size is cut down, not rounded.
		assertEquals(PKG + ".apk  (3276KB)", ((ListView) screen.getChildAt(1)).getAdapter().getItem(0));

		// Android installs it (a package with a launcher screen) and tells the app.
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		PackageInfo installed = new PackageInfo();
		installed.packageName = PKG;
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = PKG;
		pm.installPackage(installed);
		// A launcher activity with a MAIN/LAUNCHER filter lets the package manager resolve a
		// launch intent for the package, which the 领奖 step is expected to start.
		ComponentName launcher = new ComponentName(PKG, PKG + ".MainActivity");
		pm.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(launcher, filter);
		// The app is told through a package-added broadcast carrying a package: URI, after which
		// the button should read 领奖.
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
		TestApi.idleUntil(button(list, title, "领奖"));

		// 领奖 opens the app and takes the reward, after which the button opens it again.
		final int logged = TestApi.serverLog().length();
		row(list, title).findViewById(R.id.btns).performClick();
		// The launch is started from the list activity, so it is read from that activity's shadow
		// rather than the application's.
		assertEquals(launcher, shadowOf(apps).getNextStartedActivity().getComponent());
		TestApi.idleUntil(button(list, title, "启动"));
		assertTrue(TestApi.serverLog().substring(logged).contains("uid 100 下载奖励 +1.00"));
	}
}
