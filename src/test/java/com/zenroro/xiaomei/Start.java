package com.zenroro.xiaomei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenroro.xiaomei.util.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Test helper: starts the program as Android would (the manifest's application, then the launcher
 * SplashActivity) and follows each activity it starts.
 */
public final class Start {

	private Start() {
	}

	/** A later run: the splash screen, then MainActivity with its first tab shown. */
	public static MainActivity main() throws Exception {
		TestApi.awaitServer();
		SharedPreferenceUtil.putInfoBoolean(RuntimeEnvironment.getApplication(), "is_first", false);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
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
		return Robolectric.buildActivity(type, next).setup().get();
	}
}
