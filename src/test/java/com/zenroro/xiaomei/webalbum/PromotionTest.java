/*
 * Covers the promotion page opened from the Jobs tab's banner: its content and sharing, the
 * position picked inside the page, and sending the résumé. promotion() waits for the jobs
 * fragment's banner images and taps the banner entry that carries a job_url. It then waits for the
 * web view to load an address with the given prefix. What the résumé button does depends on being
 * logged in, on a position picked through a page link, and on the account having a résumé.
 */
package com.zenroro.xiaomei.webalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.UrlJobFragmentActivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The Jobs tab's promotion banner: its page, the position picked there and the résumé sent. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	/**
	 * The page address without a user id. Tests append the account's id, and prefix matching lets
	 * the logged-out test accept whatever follows.
	 */
	private static final String PAGE = "http://www.jobapp.example/Activity/detail/activity_id/1/user_id/";

	/** Taps the Jobs tab's promotion banner and waits for the page that the details name. */
	private static UrlJobFragmentActivity promotion(final MainActivity main, String page) throws Exception {
		final FindJobFragment jobs = (FindJobFragment) main.getSupportFragmentManager().findFragmentByTag("two");
		// The banner images arrive after the tab loads, so the wait comes before the tap.
		TestApi.idleUntil(() -> FindJobFragment.getAdImages(jobs) != null);
		Ui.tapBanner(FindJobFragment.getAdPager(jobs), FindJobFragment.getAdImages(jobs), "job_url");
		UrlJobFragmentActivity promotion = Start.follow(main, UrlJobFragmentActivity.class);
		Web.loaded(promotion, page);
		return promotion;
	}

	@Test
	public void loggedOutSendingTheResumeOpensTheLogIn() throws Exception {
		UrlJobFragmentActivity promotion = promotion(Start.main(), PAGE);
		assertEquals("暑期兼职招募季：门店直招，投递简历就有机会", Ui.text(promotion, R.id.tvTop));
		String html = TestApi.page(Web.url(promotion));
		assertTrue(html.contains("<h3>暑期兼职招募季</h3>") && html.contains(">便利店店员</a>"));
		Ui.tap(promotion.findViewById(R.id.ivRight));
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottomItemCurrentBg2));
		Ui.awaitToast("分享成功");
		String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
		// The shared link is the page address cut off after the activity id, so no user id is
		// shared.
		assertTrue(shared, shared.contains("title=暑期兼职招募季") && shared.matches(".*url=http://www\\.jobapp\\.example/Activity/detail/activity_id/1[,}].*"));
		Ui.tap(promotion.findViewById(R.id.btnSubmitResume));
		// While logged out, the résumé button opens the code login screen.
		Start.follow(promotion, CheckCodeLoginActivity.class);
	}

	@Test
	public void thePositionPickedOnThePageIsSentAndThePageThenShowsTheResult() throws Exception {
		MainActivity main = Ui.jobsTab(Start.mainLoggedIn("13600136140", Start.PASSWORD));
		UrlJobFragmentActivity promotion = promotion(main, PAGE + "140");
		Ui.tap(promotion.findViewById(R.id.btnSubmitResume));
		// A position must be picked on the page first.
		Ui.awaitToast("请选择职位");

		String page = TestApi.page(Web.url(promotion));
		// The link is handed to the web view's client in the same way a user's tap on it would be.
		Web.tapLink(Web.web(promotion), Web.link(page, "便利店店员"));
		Ui.tap(promotion.findViewById(R.id.btnSubmitResume));
		// Sending now makes the web view move to the done page for this activity and user.
		String done = Web.loaded(promotion, "http://www.jobapp.example/Activity/done/activity_id/1/user_id/140");
		assertEquals("已投递", Ui.text(promotion, R.id.btnSubmitResume));
		assertEquals(View.GONE, promotion.findViewById(R.id.llBottom).getVisibility());
		assertTrue(TestApi.serverLog().contains("POST /User/applyActivity uid=140 user_id=140 type=2"));
		assertTrue(TestApi.page(done).contains("你已投递：便利店店员"));

		// opened again, the promotion shows the result at once
		promotion.finish();
		Start.back(main);
		UrlJobFragmentActivity again = promotion(main, "http://www.jobapp.example/Activity/done/activity_id/1/user_id/140");
		assertEquals(View.GONE, again.findViewById(R.id.llBottom).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.ivRight).getVisibility());
	}

	@Test
	public void withoutAResumeThePromotionOffersToWriteOne() throws Exception {
		// The Start.PHONE account, user id 100, has no résumé. Sending therefore asks the user to
		// write one, and confirming opens the personal-info form.
		MainActivity main = Ui.jobsTab(Start.mainLoggedIn(Start.PHONE, Start.PASSWORD));
		UrlJobFragmentActivity promotion = promotion(main, PAGE + "100");
		Web.tapLink(Web.web(promotion), Web.link(TestApi.page(Web.url(promotion)), "餐厅服务员"));
		Ui.tap(promotion.findViewById(R.id.btnSubmitResume));
		TestApi.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的简历尚未完善，是否完善简历？"));
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
		Start.follow(promotion, InputPersonalInfoFromHomeActivity.class);
	}
}
