/*
 * Robolectric tests that drive the app from its launcher through Start and TestApi against the
 * local API replacement. They check the first-run guide, the later-run path to MainActivity, the
 * update dialog, location posting, tab switching with back handling, and the contents of each tab.
 * The conditions built by shown and text are polled by TestApi.idleUntil while it runs the main
 * looper, so the tests wait for a screen state rather than for a fixed delay.
 */
package com.zenroro.xiaomei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.GetDidResp;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * True once a fragment with this tag exists and is visible. An absent fragment gives false, so
	 * a wait on a tab that has not been added yet keeps polling.
	 */
	private static Callable<Boolean> shown(final MainActivity main, final String tag) {
		return new Callable<Boolean>() {
			public Boolean call() {
				Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
				return tab != null && tab.isVisible();
			}
		};
	}

	/**
	 * Compares the whole text with expected. A view that is not found yet gives false instead of
	 * throwing, so the wait continues.
	 */
	private static Callable<Boolean> text(final View root, final int id, final String expected) {
		return new Callable<Boolean>() {
			public Boolean call() {
				TextView view = (TextView) root.findViewById(id);
				return view != null && expected.equals(view.getText().toString());
			}
		};
	}

	/**
	 * No is_first value is stored, so the splash runs as a first start with four guide pages. The
	 * start button is on the last page, so the pager moves to index 3 before the click.
	 */
	@Test
	public void firstRunShowsTheGuideAndItsStartButtonOpensMain() throws Exception {
		TestApi.awaitServer();
		SplashActivity splash = Start.open(SplashActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
		ViewPager pager = (ViewPager) splash.findViewById(R.id.vp_splash_pager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, ((ViewGroup) splash.findViewById(R.id.ly_splash_indicators)).getChildCount());
		pager.setCurrentItem(3);
		TestApi.idle();
		pager.findViewById(R.id.button_start).performClick();
		Start.follow(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
		assertFalse(SharedPreferenceUtil.getInfoBoolean(splash, "is_first", true));
	}

	@Test
	public void laterRunShowsTheLogoThenMainWithTheJobsTabAndAUid() throws Exception {
		// Start.main stores is_first as false before it opens the splash, so this run skips the
		// guide.
		MainActivity main = Start.main();
		assertFalse(SharedPreferenceUtil.getInfoString(main, "uid").isEmpty());
		GetDidResp did = (GetDidResp) ACache.get(main).getAsObject("GetDidResp");
		assertFalse(did.logo.isEmpty());
		// No dialog appears, so the installed version is not treated as older here.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anOlderVersionGetsTheUpdateDialog() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// versionName is set to 0.9 before SplashActivity opens, so the splash sees the older
		// version from the start.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		SharedPreferenceUtil.putInfoBoolean(app, "is_first", false);
		TestApi.awaitServer();
		Start.open(SplashActivity.class, new Intent(app, SplashActivity.class));
		// The dialog is polled for, since it may appear only after open has returned.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		assertEquals("更新通知", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void theLocationIsKeptAndPosted() throws Exception {
		// These are set before Start.main, so the app starts with this location. They are cleared
		// in finally because system properties outlive the test in the same JVM.
		System.setProperty("location.lat", "39.9042");
		System.setProperty("location.lng", "116.4074");
		try {
			MainActivity main = Start.main();
			UILApplication app = (UILApplication) main.getApplication();
			assertEquals(39.9042, app.curLat, 1e-6);
			assertEquals(116.4074, app.curLng, 1e-6);
			// The server log line shows that the coordinates were also posted to updateMap, not
			// only kept in the application.
			assertTrue(TestApi.serverLog().contains("POST /User/updateMap lat=39.9042 lng=116.4074"));
		} finally {
			System.clearProperty("location.lat");
			System.clearProperty("location.lng");
		}
	}

	@Test
	public void tabsSwitchKeepTheirStateAndBackGoesToMeThenExits() throws Exception {
		MainActivity main = Start.main();
		// Held so that assertSame, after three other tabs have been visited, shows the jobs
		// fragment instance was kept rather than recreated.
		Fragment jobs = main.getSupportFragmentManager().findFragmentByTag("two");
		main.findViewById(R.id.bottomItemCurrentBg2).performClick();
		TestApi.idleUntil(shown(main, "academyFragment"));
		main.findViewById(R.id.bottomItemCurrentBg4).performClick();
		TestApi.idleUntil(shown(main, "one"));
		main.findViewById(R.id.bottomItemCurrentBg1).performClick();
		TestApi.idleUntil(shown(main, "two"));
		assertSame(jobs, main.getSupportFragmentManager().findFragmentByTag("two"));
		assertEquals("北京", ((TextView) main.findViewById(R.id.tvLeft)).getText().toString());

		// Back from the jobs tab switches to MyFragment first. Only then does the exit sequence
		// start: the next back shows the toast and keeps the activity, and the one after finishes
		// it.
		main.onBackPressed();
		TestApi.idleUntil(shown(main, "MyFragment"));
		main.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void jobsTabIsFilledFromTheServer() throws Exception {
		final MainActivity main = Start.main();
		// Waits until the list has at least one row before the other parts of the tab are checked.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				ListView jobs = (ListView) main.findViewById(R.id.lvMerchant);
				return jobs.getAdapter() != null && jobs.getAdapter().getCount() > 0;
			}
		});
		assertEquals(View.VISIBLE, main.findViewById(R.id.rlViewPager).getVisibility());
		assertTrue(((ViewGroup) main.findViewById(R.id.llIndustryRoot)).getChildCount() > 0);
		assertTrue(((ViewGroup) main.findViewById(R.id.llMerchantRoot)).getChildCount() > 0);
		assertTrue(((ViewGroup) main.findViewById(R.id.llJobRoot)).getChildCount() > 0);
		assertTrue(((ViewGroup) main.findViewById(R.id.llCompanyRoot)).getChildCount() > 0);
	}

	@Test
	public void academyTabShowsItsBannerAndCourses() throws Exception {
		final MainActivity main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg2).performClick();
		TestApi.idleUntil(shown(main, "academyFragment"));
		// The fragment's view is looked up again on every poll. The wait is for course rows, after
		// which the banner pager must have pages too.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				View list = main.getSupportFragmentManager().findFragmentByTag("academyFragment").getView()
						.findViewById(R.id.lvAcademyContent);
				return ((ListView) list).getAdapter() != null && ((ListView) list).getAdapter().getCount() > 0;
			}
		});
		View academy = main.getSupportFragmentManager().findFragmentByTag("academyFragment").getView();
		assertTrue(((ViewPager) academy.findViewById(R.id.vPagerImage)).getAdapter().getCount() > 0);
	}

	@Test
	public void meTabOffersLogInThenShowsTheProfile() throws Exception {
		MainActivity main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		// While logged out, the login button is visible. back(main) pauses and resumes
		// MainActivity, and after that the seeded account's name is polled for.
		TestApi.idleUntil(shown(main, "MyFragment"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnLogin).getVisibility());

		main.findViewById(R.id.btnLogin).performClick();
		Start.logIn(Start.follow(main, CheckCodeLoginActivity.class), Start.PHONE, Start.PASSWORD);
		Start.back(main);
		TestApi.idleUntil(text(main.getWindow().getDecorView(), R.id.tvUserName, "李娜"));
		assertEquals(View.GONE, main.findViewById(R.id.btnLogin).getVisibility());
	}

	@Test
	public void settingsTabShowsItsEntries() throws Exception {
		MainActivity main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg4).performClick();
		TestApi.idleUntil(shown(main, "one"));
		View settings = main.getSupportFragmentManager().findFragmentByTag("one").getView();
		assertEquals("设置", ((TextView) settings.findViewById(R.id.tvTop)).getText().toString());
		assertEquals("V1.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
		// isShown requires the view and every ancestor to be visible, so each entry must actually
		// appear, not merely exist.
		for (int id : new int[] {R.id.rlCheckVersion, R.id.rlSeggestionFeedback, R.id.rlAboutUs, R.id.rlClearCache,
				R.id.rlShare}) {
			assertTrue(settings.findViewById(id).isShown());
		}
	}
}
