/*
 * Tests the topic detail screen, reached from the Academy banner or from an intent carrying a
 * topic id. The first test likes, reviews, replies, reports and shares. It then leaves with a
 * result code and reopens the topic to check what the server kept. The other tests cover an empty
 * review, the author deleting her own topic, and the delete button being hidden on another
 * member's topic. bannerTopic reads the banner list cached in ACache under "schoolIndexResp" after
 * Ui.academy has waited for the course list. It swipes to the first banner whose link type is
 * "topic", then waits for a known review so the screen has loaded.
 */
package com.zenroro.xiaomei.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.bean.SchoolIndexResp;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

	private static TopicDetailActivity bannerTopic(MainActivity main) throws Exception {
		View academy = Ui.academy(main);
		Ui.tapBanner((ViewPager) academy.findViewById(R.id.vPagerImage),
				((SchoolIndexResp) ACache.get(main).getAsObject("schoolIndexResp")).list.adimageList, "topic");
		TopicDetailActivity detail = Start.follow(main, TopicDetailActivity.class);
		// Waiting for a known review row ensures the detail has loaded before any caller asserts
		// on it.
		Screens.waitRow((ListView) detail.findViewById(R.id.lvReview), "王芳: 原来不用穿西装，放心了！");
		return detail;
	}

	/**
	 * Fills the comment box and taps confirm without waiting. Each caller then waits for the toast
	 * or count it expects.
	 */
	private static void send(TopicDetailActivity detail, String text) {
		((EditText) detail.findViewById(R.id.betComment)).setText(text);
		detail.findViewById(R.id.tvConfirm).performClick();
	}

	@Test
	public void theBannerTopicIsReadLikedReviewedAnsweredReportedAndShared() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		TopicDetailActivity detail = bannerTopic(main);
		assertEquals("面试当天穿什么", Ui.text(detail, R.id.tvTopicContentTitle));
		// The post time is relative, so only its form is checked: a leading space, a fixed label,
		// any number of digits, then a unit.
		assertTrue(Ui.text(detail, R.id.tvPostTime).matches(" 发布于 \\d+年前"));
		assertEquals(2, ((LinearLayout) detail.findViewById(R.id.llPic)).getChildCount());
		assertEquals("2", Ui.text(detail, R.id.tvZan));

		detail.findViewById(R.id.rlZan).performClick();
		// The like takes the count from 2 to 3.
		Ui.awaitText(detail, R.id.tvZan, "3");

		detail.findViewById(R.id.rlReview).performClick();
		// Tapping review opens the comment bar before any text is sent.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.rlComment).getVisibility());
		send(detail, "很实用，谢谢老师");
		Ui.awaitToast("评论成功");
		ListView reviews = (ListView) detail.findViewById(R.id.lvReview);
		// The new review is expected at position 1 of the review list, and the review count goes
		// from 3 to 4.
		assertEquals(1, Screens.find(reviews, "李娜: 很实用，谢谢老师"));
		assertEquals("4", Ui.text(detail, R.id.tvReview));

		// Tapping another member's review turns the next send into a reply to that member, which
		// the box's hint shows. The reply raises the count to 5.
		Ui.row(reviews, Screens.find(reviews, "张伟: 面试便利店也是这样吗？")).performClick();
		assertEquals("回复张伟", ((EditText) detail.findViewById(R.id.betComment)).getHint().toString());
		send(detail, "便利店也可以这样穿");
		Ui.awaitText(detail, R.id.tvReview, "5");

		detail.findViewById(R.id.ivRight).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		// On this topic the menu hides delete, since the reader did not write it.
		assertEquals(View.GONE, menu.findViewById(R.id.btnDel).getVisibility());
		menu.findViewById(R.id.btnReport).performClick();
		Ui.awaitToast("举报成功，我们会尽快处理");

		// Only log entries made after this length are searched, so the share request with
		// topic_id=3 must come from this tap.
		final int logged = TestApi.serverLog().length();
		detail.findViewById(R.id.rlShare).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return TestApi.serverLog().substring(logged).contains("POST /User/ShareApp topic_id=3");
			}
		});

		detail.findViewById(R.id.ivBack).performClick();
		// Leaving through the back icon sets result code 21.
		assertEquals(21, shadowOf(detail).getResultCode());
		// Reopening loads the topic again, so these checks read what the server kept. The like and
		// share count are kept, the reply sits at position 1 with an @ prefix, and the earlier
		// review has moved to position 2.
		TopicDetailActivity again = bannerTopic(main);
		Ui.awaitText(again, R.id.tvZan, "3");
		assertEquals("1", Ui.text(again, R.id.tvShare));
		ListView fresh = (ListView) again.findViewById(R.id.lvReview);
		assertEquals(1, Screens.find(fresh, "李娜: @张伟:便利店也可以这样穿"));
		assertEquals(2, Screens.find(fresh, "李娜: 很实用，谢谢老师"));
	}

	@Test
	public void anEmptyReviewIsNotSent() throws Exception {
		TopicDetailActivity detail = bannerTopic(Start.mainLoggedIn());
		String reviews = Ui.text(detail, R.id.tvReview);
		int logged = TestApi.serverLog().length();
		detail.findViewById(R.id.rlReview).performClick();
		send(detail, "");
		Ui.awaitToast("请输入评论内容");
		// Lets any request still pending run before the log is checked for addTopicReview.
		TestApi.idle();
		assertEquals(reviews, Ui.text(detail, R.id.tvReview));
		assertFalse(TestApi.serverLog().substring(logged).contains("addTopicReview"));
	}

	@Test
	public void theAuthorDeletesHerOwnTopic() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		// as a system message about the topic opens it
		Intent intent = new Intent(main, TopicDetailActivity.class).putExtra("topicId", "8").putExtra("currentPosition", 2);
		TopicDetailActivity detail = Start.open(TopicDetailActivity.class, intent);
		Ui.awaitText(detail, R.id.tvTopicContentTitle, "我的第一次餐厅面试");
		detail.findViewById(R.id.ivRight).performClick();
		View delete = ShadowDialog.getLatestDialog().findViewById(R.id.btnDel);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		final TopicDetailActivity shown = detail;
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shown.isFinishing();
			}
		});
		// Deleting finishes the screen with code 22 and returns the same currentPosition, 2, that
		// it was given.
		assertEquals(22, shadowOf(detail).getResultCode());
		assertEquals(2, shadowOf(detail).getResultIntent().getIntExtra("currentPosition", -1));

		// Reopening the same intent now gives the not-found toast, which shows the deletion
		// reached the server.
		Start.open(TopicDetailActivity.class, intent);
		Ui.awaitToast("该话题不存在或已被删除");
	}

	@Test
	public void anotherMembersTopicOffersNoDeleteThoughHerIdEndsWithMine() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		// topic 12 of member 1100, read by member 100, as a system message about it opens it
		Intent intent = new Intent(main, TopicDetailActivity.class).putExtra("topicId", "12").putExtra("currentPosition", 0);
		TopicDetailActivity detail = Start.open(TopicDetailActivity.class, intent);
		Ui.awaitText(detail, R.id.tvTopicContentTitle, "第一次收银就对不上账");
		detail.findViewById(R.id.ivRight).performClick();
		// The member ids 1100 and 100 share a suffix, and delete stays hidden. This checks that
		// ownership is not judged by the end of the id.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnDel).getVisibility());
	}
}
