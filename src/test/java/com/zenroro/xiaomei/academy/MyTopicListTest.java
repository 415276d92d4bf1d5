/*
 * Drives the "my topics" screen end to end under Robolectric, starting from a logged-in main
 * screen. The first test follows one known post through its list row, picture viewer and detail
 * screen, liking, reviewing, reporting, sharing and finally deleting it. The steps depend on one
 * another: the detail screen is expected to show the like made in the list, and the review count
 * rises from the list's value. The second test adds eleven posts, then scrolls to the end of the
 * list so that a second page is loaded. Most waits go through TestApi.idleUntil, because the lists
 * and counts fill in after background work.
 */
package com.zenroro.xiaomei.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.TopicDetailBig;
import com.zenroro.xiaomei.TopicNewDetailActivity;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyTopicListTest {

	/**
	 * Rows are matched by this text with Screens.find, which searches each row's joined texts, so
	 * the row's position is looked up again after every screen change instead of being kept.
	 */
	private static final String FIRST_DAY = "今天第一天去餐厅上班，店长人很好，同事也很热情！";

	@Test
	public void myTopicIsLikedViewedReviewedReportedSharedAndDeleted() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		main.findViewById(R.id.llMyTopic).performClick();
		final MyTopicListActtivity mine = Start.follow(main, MyTopicListActtivity.class);
		assertEquals("我的话题", Ui.text(mine, R.id.tvTop));
		final ListView list = (ListView) mine.findViewById(R.id.lvMyTopic);
		Screens.waitRow(list, FIRST_DAY);
		// Ui.row builds the row through the adapter's getView with no view to reuse, so this is a
		// detached copy of the row. The clicks and waits below act on that copy.
		View row = Ui.row(list, Screens.find(list, FIRST_DAY));
		// Starting values of the post: four pictures, three likes and two reviews.
		assertEquals("共4张", Ui.text(row, R.id.ivTopicContentSmallNumber));
		assertEquals("3", Ui.text(row, R.id.tvZan));
		assertEquals("2", Ui.text(row, R.id.tvReview));

		row.findViewById(R.id.tvZan).performClick();
		// The like is expected to raise the count on the clicked copy from 3 to 4.
		Ui.awaitText(row, R.id.tvZan, "4");

		// Tapping the second thumbnail opens the picture viewer at index 1 of the 4 pictures, as
		// the two asserts below check.
		row.findViewById(R.id.ivTopicContentSmallTwo).performClick();
		TopicDetailBig big = Start.follow(mine, TopicDetailBig.class);
		ViewPager pager = (ViewPager) big.findViewById(R.id.vp_topic_detailbig);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		big.onBackPressed();
		Start.back(mine);

		// The row is built again after coming back from the viewer, and this copy is the one
		// tapped.
		Ui.row(list, Screens.find(list, FIRST_DAY)).performClick();
		final TopicNewDetailActivity detail = Start.follow(mine, TopicNewDetailActivity.class);
		Ui.awaitText(detail, R.id.tvTopicContent, FIRST_DAY);
		assertEquals("上海黄浦区", Ui.text(detail, R.id.tvAddress));
		assertEquals(4, ((LinearLayout) detail.findViewById(R.id.llPic)).getChildCount());
		// The like made in the list is carried over, so the count is 4 here and not the starting
		// 3.
		assertEquals("4", Ui.text(detail, R.id.tvZan));

		detail.findViewById(R.id.rlReview).performClick();
		((EditText) detail.findViewById(R.id.betComment)).setText("谢谢大家的鼓励");
		detail.findViewById(R.id.tvConfirm).performClick();
		Ui.awaitToast("评论成功");
		// The new comment takes the review count from 2 to 3.
		assertEquals("3", Ui.text(detail, R.id.tvReview));

		detail.findViewById(R.id.ivRight).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.btnReport).performClick();
		Ui.awaitToast("举报成功，我们会尽快处理");

		// Noting the log's length first lets the wait below search only the entries made after the
		// share tap, so an earlier share request cannot satisfy it.
		final int logged = TestApi.serverLog().length();
		detail.findViewById(R.id.rlShare).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bottomItemCurrentBg2).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return TestApi.serverLog().substring(logged).contains("POST /User/ShareApp item_id=1");
			}
		});

		detail.findViewById(R.id.ivRight).performClick();
		View delete = ShadowDialog.getLatestDialog().findViewById(R.id.btnDel);
		// The delete button is offered because the logged-in user wrote this post.
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return detail.isFinishing();
			}
		});
		assertEquals(22, shadowOf(detail).getResultCode());
		Start.back(mine);
		// Once back on the list, this waits until no row holds the deleted text. The check after
		// it shows that the other posts are still listed.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return Screens.find(list, FIRST_DAY) < 0;
			}
		});
		assertTrue(Screens.find(list, "求推荐静安区附近的兼职，周末两天都可以。") >= 0);
	}

	/**
	 * A comment below says eleven posts make one more than a page, so the last post arrives only
	 * after the next page is loaded.
	 */
	@Test
	public void twoPagesOfMyTopicsAreBothShown() throws Exception {
		// eleven posts of 王强's (uid 101), one more than a page
		for (int i = 1; i <= 11; i++) {
			// The content is URL-encoded as UTF-8, so the Chinese text survives in the query
			// string.
			TestApi.page("http://api.service.example/UserV2/addCircleTopicV2?uid=101&group_id=100002&content="
					+ URLEncoder.encode("王强的第" + i + "条话题", "UTF-8"));
		}
		MainActivity main = Start.mainLoggedIn("13900139000", Start.PASSWORD);
		main.findViewById(R.id.llMyTopic).performClick();
		MyTopicListActtivity mine = Start.follow(main, MyTopicListActtivity.class);
		ListView list = (ListView) mine.findViewById(R.id.lvMyTopic);
		Screens.waitRow(list, "王强的第11条话题");
		// Selecting the last loaded position, 9 out of the first 10 rows, brings the end of the
		// list on screen and makes the next page load. A total of 11 rows then shows the page was
		// appended without repeating any row.
		list.setSelection(list.getAdapter().getCount() - 1);
		Screens.waitRow(list, "王强的第1条话题");
		assertEquals(11, list.getAdapter().getCount());
	}
}
