/*
 * Checks the web pages opened from an academy banner and from a special topic, and the share
 * dialog on those pages. Each test follows the tap to its page screen, waits for the web view's
 * address and reads that page through TestApi. It then shares through share(), which requires all
 * four destinations to be listed in the dialog.
 */
package com.zenroro.xiaomei.webalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.TopicListActtivity;
import com.zenroro.xiaomei.TopicUrlFragmentActivity;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.SchoolIndexResp;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The web pages that banners and topics open, and their share button. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	/** The share button, then one of the dialog's places. */
	private static void share(android.app.Activity page, int place) {
		// place is the view id of one destination inside the share dialog.
		Ui.tap(page.findViewById(R.id.ivRight));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(
				java.util.Arrays.asList("微信朋友圈", "微信好友", "QQ空间", "QQ")));
		Ui.tap(dialog.findViewById(place));
	}

	@Test
	public void aBannerPageLoadsAndIsShared() throws Exception {
		MainActivity main = Start.main();
		View academy = Ui.academy(main);
		// The banner list comes from the academy response kept in the app's cache under
		// schoolIndexResp.
		Ui.tapBanner((ViewPager) academy.findViewById(R.id.vPagerImage),
				((SchoolIndexResp) ACache.get(main).getAsObject("schoolIndexResp")).list.adimageList, "url");
		UrlFragmentActivity page = Start.follow(main, UrlFragmentActivity.class);
		assertEquals("新人入职第一周指南", Ui.text(page, R.id.tvTop));
		String url = Web.loaded(page, "http://www.jobapp.example/Index/guide");
		assertTrue(TestApi.page(url).contains("第一天：带好身份证和健康证，提前十分钟到店，向店长报到。"));

		share(page, R.id.bottomItemCurrentBg2);
		Ui.awaitToast("分享成功");
		String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
		// The first share-log line names the chosen destination and carries the exact address that
		// was loaded.
		assertTrue(shared, shared.startsWith("Wechat ") && shared.contains("url=" + url));
	}

	@Test
	public void aSpecialTopicPageShowsTheTopicAndItsShareIsCounted() throws Exception {
		MainActivity main = Start.main();
		Web.tapItem((ListView) Ui.academy(main).findViewById(R.id.lvAcademyContent), "面试礼仪入门");
		TopicListActtivity course = Start.follow(main, TopicListActtivity.class);
		course.findViewById(R.id.tvEnterprise).performClick();
		Web.tapItem((ListView) TopicListActtivity.getHotPageView(course).findViewById(R.id.lvCourseHot), "面试迟到了怎么办");
		TopicUrlFragmentActivity page = Start.follow(course, TopicUrlFragmentActivity.class);
		// Only the prefix is matched, because the address ends with a user id that this test does
		// not fix.
		String html = TestApi.page(Web.loaded(page, "http://www.jobapp.example/Topic/detail/topic_id/5/user_id/"));
		assertTrue(html.contains("<h3>面试迟到了怎么办</h3>") && html.contains("路上遇到意外")
				&& html.contains("<img src=\"http://img.jobs.example/img/main/topic/5_1.jpg\">"));

		// Sharing a topic is reported to the server, so counting the log lines before and after
		// proves there is exactly one report.
		int shares = TestApi.logged("POST /User/ShareApp");
		share(page, R.id.bottomItemCurrentBg1);
		// The report arrives after the share returns, so the test waits for it instead of
		// asserting at once.
		TestApi.idleUntil(() -> TestApi.logged("POST /User/ShareApp") == shares + 1);
		assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.startsWith("WechatMoments "));
	}
}
