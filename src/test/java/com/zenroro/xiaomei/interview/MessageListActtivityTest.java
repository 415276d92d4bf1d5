/*
 * Robolectric tests cover the message list reached from the Me tab's 消息 entry; each test opens it
 * through the messages helper, which waits for the 面试通知 row. One test taps three kinds of message
 * and checks where each leads. Another deletes a message by long press and checks it stays gone
 * after the list is reopened. The last replays a held touch to check that lifting the finger after
 * a long press asks for deletion without opening the message.
 */
package com.zenroro.xiaomei.interview;

import static com.zenroro.xiaomei.Ui.await;
import static com.zenroro.xiaomei.Ui.awaitToast;
import static com.zenroro.xiaomei.Ui.row;
import static com.zenroro.xiaomei.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MessageListActtivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MessageListActtivityTest {

	/** Me tab -> 消息, logged in with the seeded account; waits for the first message. */
	private static MessageListActtivity messages(MainActivity main) throws Exception {
		tap(main.findViewById(R.id.llMessage));
		MessageListActtivity messages = Start.follow(main, MessageListActtivity.class);
		// Waiting for the 面试通知 row makes sure the list has loaded before a test reads or taps it.
		row((ListView) messages.findViewById(R.id.lvMessage), "面试通知");
		return messages;
	}

	@Test
	public void aMessageOpensWhatItIsAbout() throws Exception {
		MessageListActtivity messages = messages(Start.mainLoggedIn());
		ListView list = (ListView) messages.findViewById(R.id.lvMessage);
		assertEquals("消息", Ui.text(messages.findViewById(R.id.tvTop)));

		tap(row(list, "面试通知", "味香园餐厅(陆家嘴店)邀请你面试收银员，请尽快确认"));
		SubscribeDetailActivity notice = Start.follow(messages, SubscribeDetailActivity.class);
		// A notice opens its detail screen, which must show the cashier job and its interview
		// time.
		await(notice.findViewById(R.id.rlSubscribeDetail), "收银员", "2015-06-24 16:00");

		tap(row(list, "话题推荐"));
		// getNextStartedActivity removes the intent it returns, so each tap is checked only
		// against the activity it started.
		Intent topic = shadowOf(messages).getNextStartedActivity();
		assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
		// The topic id travels as a string extra, here "1".
		assertEquals("1", topic.getStringExtra("topicId"));

		tap(row(list, "暑期兼职防骗指南"));
		Intent page = shadowOf(messages).getNextStartedActivity();
		assertEquals(UrlFragmentActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.jobapp.example/Index/guide", page.getStringExtra("url_string"));
	}

	@Test
	public void aLongPressDeletesTheMessage() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		MessageListActtivity messages = messages(main);
		ListView list = (ListView) messages.findViewById(R.id.lvMessage);
		row(list, "欢迎加入").performLongClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// The confirm text is searched for through the dialog's whole decor view rather than under
		// one known id.
		assertTrue(Ui.texts(confirm.getWindow().getDecorView()).contains("确认删除？"));
		tap(confirm.findViewById(R.id.btnConfirm));
		awaitToast("删除成功");
		assertFalse(Screen.rows(list).contains("欢迎加入"));

		// Finishing the screen and coming back means the next messages call builds a new list, so
		// the deleted row must be absent there too.
		messages.finish();
		Start.back(main);
		assertFalse(Screen.rows((ListView) messages(main).findViewById(R.id.lvMessage)).contains("欢迎加入"));
	}

	/** A finger held on a message, then lifted, as on the phone: the lift must not open the message too. */
	@Test
	public void aLongPressOnlyAsksToDelete() throws Exception {
		MessageListActtivity messages = messages(Start.mainLoggedIn());
		View notice = row((ListView) messages.findViewById(R.id.lvMessage), "面试通知");
		long down = SystemClock.uptimeMillis();
		notice.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Idling past the long-press timeout by 100 ms lets the long-press callback fire while the
		// finger is still down.
		shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
		// The up event keeps the down time of the press, so the view treats both events as one
		// gesture.
		notice.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		TestApi.idle();
		assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除？"));
		// No activity may be started, because the lift after the long press must not count as a
		// click.
		assertNull(shadowOf(messages).getNextStartedActivity());
	}
}
