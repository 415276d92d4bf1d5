package com.zenroro.xiaomei.interview;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.InterviewListActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;

/** Test helper for the interview, message, chat and waiting-for-work screens. */
final class Screen {

	private Screen() {
	}

	/** Me tab -> 预约面试, logged in with the seeded account. */
	static InterviewListActivity interviews(MainActivity main) throws Exception {
		Ui.tap(main.findViewById(R.id.llAppointMentInterview));
		return Start.follow(main, InterviewListActivity.class);
	}

	/** A finger goes down on the view and lifts, as on the phone. */
	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		TestApi.idle();
	}

	/** The texts of the rows of the list on screen. */
	static List<String> rows(ListView list) {
		List<String> all = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			all.addAll(Ui.texts(list.getChildAt(i)));
		}
		return all;
	}
}
