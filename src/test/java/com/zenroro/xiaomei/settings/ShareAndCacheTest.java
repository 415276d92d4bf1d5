/*
 * Checks 清除缓存 and 分享给好友 on both routes to the settings: the Settings tab, and SettingActivity
 * opened from the Me tab. The two helpers take the screen and the view to search in. That lets the
 * same steps run against a fragment's view or an activity's decor view.
 */
package com.zenroro.xiaomei.settings;

import static com.zenroro.xiaomei.Ui.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SettingActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ShareAndCacheTest {

	/** Once the Jobs tab has cached its page, taps 清除缓存 on the settings screen. */
	private static void clearCache(final Activity screen, final View settings) throws Exception {
		// Waits until the Jobs page response is cached under findjobresp, so clearing has
		// something to remove; screen only serves as the ACache context.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ACache.get(screen).getAsObject("findjobresp") != null;
			}
		});
		tap(settings.findViewById(R.id.rlClearCache));
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "清空成功!".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// After clearing, the size label reads 已清空缓存 instead of a size.
		assertEquals("已清空缓存", ((TextView) settings.findViewById(R.id.tvCacheSize)).getText().toString());
	}

	/** Taps 分享给好友 once the text to share has come, then 微信朋友圈; the share is recorded. */
	private static void share(View settings) throws Exception {
		// Lets pending work finish first, so the text to share has arrived before the tap.
		TestApi.settle();
		final int logged = TestApi.serverLog().length();
		tap(settings.findViewById(R.id.rlShare));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The share dialog uses the id bottomItemCurrentBg1 for its 微信朋友圈 item.
		assertEquals("微信朋友圈", ((TextView) dialog.findViewById(R.id.bottomItemCurrentBg1)).getText().toString());
		dialog.findViewById(R.id.bottomItemCurrentBg1).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return TestApi.serverLog().substring(logged).contains("recorded for uid 100");
			}
		});
	}

	@Test
	public void settingsTabClearsTheCache() throws Exception {
		MainActivity main = Start.main();
		clearCache(main, Settings.tab(main));
	}

	@Test
	public void settingsTabSharesTheApp() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		share(Settings.tab(main));
	}

	@Test
	public void meSettingsClearsTheCacheAndSharesTheApp() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		SettingActivity settings = Settings.activity(main);
		// The decor view is the activity's root, so findViewById on it reaches the same rows as on
		// the tab's view.
		View screen = settings.getWindow().getDecorView();
		clearCache(settings, screen);
		share(screen);
	}
}
