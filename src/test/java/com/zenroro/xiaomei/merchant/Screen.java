package com.zenroro.xiaomei.merchant;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.TestApi;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper for the brand, store, map and evaluation screens: find what shows, tap it. */
final class Screen {

	private Screen() {
	}

	static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** The texts of the shown TextViews under the view, in order. */
	static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return found;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			found.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	static List<String> texts(Activity activity) {
		return texts(root(activity));
	}

	/** The first shown TextView under the view with this text, or null. */
	static TextView find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits until the view shows all these texts. */
	static void await(final View view, final String... shown) throws Exception {
		try {
			TestApi.idleUntil(() -> texts(view).containsAll(Arrays.asList(shown)));
		} catch (AssertionError e) {
			throw new AssertionError("waited for " + Arrays.asList(shown) + ", shown: " + texts(view));
		}
	}

	/** Waits until the view no longer shows the text. */
	static void awaitGone(final View view, final String text) throws Exception {
		TestApi.idleUntil(() -> !texts(view).contains(text));
	}

	static void await(Activity activity, String... shown) throws Exception {
		await(root(activity), shown);
	}

	/** Taps a view that the user can tap (shown and enabled) and lets the screen react. */
	static void tap(View view) {
		assertTrue("tapped a view that is not shown", view.isShown());
		assertTrue("tapped a disabled view", view.isEnabled());
		view.performClick();
		TestApi.idle();
	}

	/** Waits for the text under the view and taps it, or the nearest tappable view holding it. */
	static void tap(View root, String text) throws Exception {
		await(root, text);
		View view = find(root, text);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		tap(view);
	}

	static void tap(Activity activity, String text) throws Exception {
		tap(root(activity), text);
	}

	/** Waits for the row of the list that shows all these texts, scrolling down to it. */
	static View row(final ListView list, final String... shown) throws Exception {
		final View[] found = new View[1];
		final List<String> seen = new ArrayList<String>();
		try {
			rowUntil(list, found, seen, shown);
		} catch (AssertionError e) {
			throw new AssertionError("waited for a row with " + Arrays.asList(shown) + ", rows showed: " + seen);
		}
		return found[0];
	}

	private static void rowUntil(final ListView list, final View[] found, final List<String> seen, final String... shown)
			throws Exception {
		TestApi.idleUntil(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				List<String> row = texts(list.getChildAt(i));
				if (row.containsAll(Arrays.asList(shown))) {
					found[0] = list.getChildAt(i);
					return true;
				}
				if (!seen.contains(row.toString())) {
					seen.add(row.toString());
				}
			}
			if (list.getLastVisiblePosition() < list.getCount() - 1) {
				list.scrollListBy(list.getHeight() / 2);
			}
			return false;
		});
	}

	/** A finger goes down at (x, y) of the view, moves by (dx, dy) in steps and lifts. */
	static void drag(View view, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		TestApi.idle();
	}

	/** A single tap at (x, y) of the view, confirmed once the double-tap time has passed. */
	static void touch(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		TestApi.idle();
		TestApi.idle();
	}

	static void awaitToast(final String text) throws Exception {
		TestApi.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
