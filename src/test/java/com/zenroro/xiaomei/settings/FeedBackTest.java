/*
 * Covers the feedback screen reached from the Settings tab. Text is sent when btn_back is tapped
 * and the screen then closes; blank text is refused with a toast; a logged-out user is sent to the
 * code-login screen instead.
 */
package com.zenroro.xiaomei.settings;

import static com.zenroro.xiaomei.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.FeedBackActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

	@Test
	public void feedbackIsSentAndKept() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		tap(Settings.tab(main).findViewById(R.id.rlSeggestionFeedback));
		final FeedBackActivity feedback = Start.follow(main, FeedBackActivity.class);
		assertEquals("用户反馈", ((TextView) feedback.findViewById(R.id.tvTop)).getText().toString());
		((EditText) feedback.findViewById(R.id.etFeedInfo)).setText("希望能按地铁线路筛选工作");
		// btn_back acts as the send button here; the screen is expected to finish once the text is
		// accepted.
		tap(feedback.findViewById(R.id.btn_back));
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return feedback.isFinishing();
			}
		});
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		// The request may reach the server after the screen has closed, so the log is polled
		// rather than read once.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return TestApi.serverLog().contains("from uid 100: 希望能按地铁线路筛选工作");
			}
		});
	}

	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		tap(Settings.tab(main).findViewById(R.id.rlSeggestionFeedback));
		FeedBackActivity feedback = Start.follow(main, FeedBackActivity.class);
		((EditText) feedback.findViewById(R.id.etFeedInfo)).setText("   ");
		// Only log text after this offset is searched for the feedback endpoint.
		int logged = TestApi.serverLog().length();
		tap(feedback.findViewById(R.id.btn_back));
		// Nothing is awaited because the test expects no request; one idle pass lets queued work
		// run before the checks.
		TestApi.idle();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		assertFalse(TestApi.serverLog().substring(logged).contains("/User/addFeedback"));
	}

	@Test
	public void loggedOutTheFeedbackRowAsksToLogIn() throws Exception {
		// Start.main, unlike mainLoggedIn, leaves the user logged out, so the feedback row leads
		// to login.
		MainActivity main = Start.main();
		tap(Settings.tab(main).findViewById(R.id.rlSeggestionFeedback));
		assertTrue(Start.follow(main, CheckCodeLoginActivity.class) != null);
	}
}
