package com.zenroro.xiaomei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.zenroro.xiaomei.util.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Test helper: starts the program as Android would (the manifest's application, then the launcher
 * SplashActivity) and follows each activity it starts.
 */
public final class Start {

	/** The phone and password of the account that stubs/server/seed.json holds. */
	public static final String PHONE = "13800138000";
	public static final String PASSWORD = "123456";

	private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS =
			new HashMap<Activity, ActivityController<? extends Activity>>();

	private Start() {
	}

	/** Brings up an activity as Android would for this intent. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		CONTROLLERS.put(controller.get(), controller);
		TestApi.settle();
		return controller.get();
	}

	/** The user comes back to an activity that another one covered: it pauses and resumes. */
	public static void back(Activity to) throws Exception {
		CONTROLLERS.get(to).pause().resume();
		TestApi.settle();
	}

	/**
	 * Back on MainActivity after logging out: the Me tab asks for a new uid and for the user's page
	 * at once. This waits until both replies are in, so that the late "log in first" reply can't
	 * undo a log-in that follows at once.
	 */
	public static void backLoggedOut(MainActivity main) throws Exception {
		final int asked = TestApi.logged("POST /User/getUserIndexV2");
		back(main);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return TestApi.logged("POST /User/getUserIndexV2") > asked;
			}
		});
		final long replied = System.currentTimeMillis() + 1000;
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() > replied;
			}
		});
	}

	/** An activity that to started for a result has closed: to pauses, gets the result and resumes. */
	public static void result(Activity to, Activity closed) throws Exception {
		CONTROLLERS.get(to).pause();
		shadowOf(to).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
		CONTROLLERS.get(to).resume();
		TestApi.settle();
	}

	/** Types the phone and password on the log-in screen and taps 登录; waits until it closes. */
	public static void logIn(final CheckCodeLoginActivity login, String phone, String password) throws Exception {
		((EditText) login.findViewById(com.zenroro.xiaomei.x.R.id.etUserPhone)).setText(phone);
		((EditText) login.findViewById(com.zenroro.xiaomei.x.R.id.etUserPassword)).setText(password);
		login.findViewById(com.zenroro.xiaomei.x.R.id.btnVerify).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
	}

	/** From the start to the Me tab, logged in with the seeded account through its 登录 button. */
	public static MainActivity mainLoggedIn() throws Exception {
		return mainLoggedIn(PHONE, PASSWORD);
	}

	/** From the start to the Me tab, logged in with this account through its 登录 button. */
	public static MainActivity mainLoggedIn(String phone, String password) throws Exception {
		MainActivity main = main();
		main.findViewById(com.zenroro.xiaomei.x.R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(com.zenroro.xiaomei.x.R.id.btnLogin).performClick();
		logIn(follow(main, CheckCodeLoginActivity.class), phone, password);
		back(main);
		return main;
	}

	/** A later run: the splash screen, then MainActivity with its first tab shown. */
	public static MainActivity main() throws Exception {
		TestApi.awaitServer();
		SharedPreferenceUtil.putInfoBoolean(RuntimeEnvironment.getApplication(), "is_first", false);
		SplashActivity splash = open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
		final MainActivity main = follow(splash, MainActivity.class);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				Fragment tab = main.getSupportFragmentManager().findFragmentByTag("two");
				return tab != null && tab.isVisible();
			}
		});
		return main;
	}

	/** Waits for the activity that from starts, checks its class and brings it up. */
	public static <T extends Activity> T follow(final Activity from, Class<T> type) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next.getComponent());
		assertEquals(type.getName(), next.getComponent().getClassName());
		return open(type, next);
	}
}
