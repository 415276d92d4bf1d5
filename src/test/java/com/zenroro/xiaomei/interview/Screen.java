package com.zenroro.xiaomei.interview;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.InterviewListActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper for the interview, message, chat and waiting-for-work screens. */
final class Screen {

	private Screen() {
	}

	/** Me tab -> 预约面试, logged in with the seeded account. */
	static InterviewListActivity interviews(MainActivity main) throws Exception {
		tap(main.findViewById(R.id.llAppointMentInterview));
		return Start.follow(main, InterviewListActivity.class);
	}

	/** Taps a view that the user can tap (it must be shown and enabled) and lets the screen react. */
	static void tap(View view) {
		assertTrue("tapped a view that is not shown", view.isShown());
		assertTrue("tapped a disabled view", view.isEnabled());
		view.performClick();
		TestApi.idle();
	}

	/** A finger goes down on the view and lifts, as on the phone. */
	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		TestApi.idle();
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The texts of the shown TextViews under the view, in order. */
	static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return found;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			found.add(text(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	/** Waits until the view shows all these texts. */
	static void await(final View view, final String... shown) throws Exception {
		TestApi.idleUntil(() -> texts(view).containsAll(Arrays.asList(shown)));
	}

	/** Waits for the row of the list that shows all these texts, scrolling down to it. */
	static View row(final ListView list, final String... shown) throws Exception {
		final View[] found = new View[1];
		TestApi.idleUntil(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (texts(list.getChildAt(i)).containsAll(Arrays.asList(shown))) {
					found[0] = list.getChildAt(i);
					return true;
				}
			}
			if (list.getLastVisiblePosition() < list.getCount() - 1) {
				list.scrollListBy(list.getHeight() / 2);
			}
			return false;
		});
		return found[0];
	}

	/** The texts of the rows of the list on screen. */
	static List<String> rows(ListView list) {
		List<String> all = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			all.addAll(texts(list.getChildAt(i)));
		}
		return all;
	}

	static void awaitToast(final String text) throws Exception {
		TestApi.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
