package com.zenroro.xiaomei.merchant;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;

/** Test helper for the brand, store, map and evaluation screens: texts that go, touches on the map. */
final class Screen {

	private Screen() {
	}

	static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** Waits until the view no longer shows the text. */
	static void awaitGone(final View view, final String text) throws Exception {
		TestApi.idleUntil(() -> !Ui.texts(view).contains(text));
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
}
