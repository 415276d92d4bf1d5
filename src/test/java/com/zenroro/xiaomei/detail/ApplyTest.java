/*
 * Applies for jobs from JobDetailActivityNewFrist screens opened off Jobs-tab rows through
 * Detail.open, as an account with a resume, one without, or logged out. The tests check that the
 * applied state survives reopening and turns the button into a dial action, and that the
 * application appears in the sent list of the interview screen. They also check that a second
 * quick apply is refused by the server, that a missing resume leads to the resume entry, and that
 * logged-out taps lead to log-in before applying works.
 */
package com.zenroro.xiaomei.detail;

import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.InterviewListActivity;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Each test applies to another row of the Jobs tab, so that their applications don't meet. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

	@Test
	public void anApplicationIsRecordedAndShowsAsApplied() throws Exception {
		MainActivity main = Ui.jobsTab(Start.mainLoggedIn(Detail.WITH_RESUME, Start.PASSWORD));
		JobDetailActivityNewFrist detail = Detail.open(main, 0);
		detail.findViewById(R.id.btnSubmitResume).performClick();
		Detail.toast("申请成功");
		assertEquals("电话联系", text(detail, R.id.tvSubmitResume).trim());

		// opened again, the server's record shows it applied; the button now dials the store
		detail.onBackPressed();
		Start.back(main);
		detail = Detail.open(main, 0);
		assertEquals("电话联系", text(detail, R.id.tvSubmitResume).trim());
		detail.findViewById(R.id.btnSubmitResume).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		// Only the dial intent with a tel URI is checked; no call is placed.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());

		// and it is among the sent applications of Me -> 预约面试
		String job = text(detail, R.id.tvJobTitle);
		String shop = text(detail, R.id.tvMerchantTitle);
		detail.onBackPressed();
		Start.back(main);
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.llAppointMentInterview).performClick();
		InterviewListActivity interviews = Start.follow(main, InterviewListActivity.class);
		interviews.findViewById(R.id.tvSend).performClick();
		final ListView sent = (ListView) interviews.findViewById(R.id.lvSend);
		final String row = job + " " + shop;
		// The sent list fills asynchronously, so this polls until the row shows.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows(sent).contains(row);
			}
		});
	}

	/** "job store" of each row of the sent list (not its footer). */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Only rows with a company-name view count, which leaves out the list's footer.
			if (row.findViewById(R.id.tvCompanyName) != null) {
				rows.add(text(row, R.id.tvPositionName) + " " + text(row, R.id.tvCompanyName));
			}
		}
		return rows;
	}

	@Test
	public void applyingTwiceIsRefused() throws Exception {
		// Uses row 1, so this application does not meet the first test's row 0.
		JobDetailActivityNewFrist detail = Detail.open(Ui.jobsTab(Start.mainLoggedIn(Detail.WITH_RESUME, Start.PASSWORD)), 1);
		// a quick double tap sends two applications before the first reply comes back
		View apply = detail.findViewById(R.id.btnSubmitResume);
		apply.performClick();
		apply.performClick();
		// Both toasts must show: the first request succeeds and the second is answered as a
		// duplicate.
		Detail.toast("申请成功");
		Detail.toast("您已经申请过该职位");
	}

	@Test
	public void withoutAResumeTheAppOffersTheResumeEntry() throws Exception {
		final JobDetailActivityNewFrist detail = Detail.open(Ui.jobsTab(Start.mainLoggedIn(Detail.NO_RESUME, Start.PASSWORD)), 0);
		detail.findViewById(R.id.btnSubmitResume).performClick();
		Detail.confirm("您的简历尚未完善，是否完善简历？");
		// Confirming opens the resume entry, and the button keeps its apply label because nothing
		// was sent.
		assertEquals(InputPersonalInfoFromHomeActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertEquals("申请职位", text(detail, R.id.tvSubmitResume));
	}

	@Test
	public void loggedOutTheApplyAndFavouriteButtonsAskToLogInFirst() throws Exception {
		final JobDetailActivityNewFrist detail = Detail.open(Start.main(), 2);
		// Logged out, the favourite icon opens log-in instead of collecting.
		detail.findViewById(R.id.ivEnshrine).performClick();
		assertEquals(CheckCodeLoginActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		detail.findViewById(R.id.btnSubmitResume).performClick();
		// The apply tap also leads to log-in; logging in there and going back returns to the same
		// detail screen.
		Start.logIn(Start.follow(detail, CheckCodeLoginActivity.class), Detail.WITH_RESUME, Start.PASSWORD);
		Start.back(detail);

		// the first tap fetches the job again for the logged-in user and draws it anew; the next
		// one applies
		final ViewGroup duties = (ViewGroup) detail.findViewById(R.id.llPreviewRoot);
		// The duty row count and the first child are kept, so a redraw can be told apart by object
		// identity while the count stays the same.
		final int rows = duties.getChildCount();
		final View first = duties.getChildAt(0);
		detail.findViewById(R.id.btnSubmitResume).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return duties.getChildAt(0) != first;
			}
		});
		assertEquals(rows, duties.getChildCount());
		// Only this second tap sends the application.
		detail.findViewById(R.id.btnSubmitResume).performClick();
		Detail.toast("申请成功");
	}
}
