/*
 * Tests a course's topic screen, opened from the Academy list of a main screen with no login. The
 * first test checks the newest tab, which loads a second page when its last row is shown. It then
 * checks the hot tab, whose rows open the topic's web page. The second test checks the message
 * shown for a course without topics.
 */
package com.zenroro.xiaomei.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.TopicListActtivity;
import com.zenroro.xiaomei.TopicUrlFragmentActivity;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

	private static TopicListActtivity openCourse(String title) throws Exception {
		MainActivity main = Start.main();
		Screens.tapRow((ListView) Ui.academy(main).findViewById(R.id.lvAcademyContent), title);
		return Start.follow(main, TopicListActtivity.class);
	}

	@Test
	public void aCourseListsItsTopicsNewestFirstPageByPageThenHotOnesThatOpenTheirPage() throws Exception {
		TopicListActtivity course = openCourse("面试礼仪入门");
		assertEquals("面试礼仪入门", Ui.text(course, R.id.tvTop));
		// The newest tab's list is reached through the static getNewPageView. The hot tab below is
		// reached the same way through getHotPageView.
		final ListView newest = (ListView) TopicListActtivity.getNewPageView(course).findViewById(R.id.lvCourseHot);
		Screens.waitRow(newest, "面试后多久会有结果");
		assertEquals(0, Screens.find(newest, "面试后多久会有结果"));
		// five topics and the row that loads the next page; showing it brings the other two
		assertEquals(6, newest.getAdapter().getCount() - newest.getFooterViewsCount());
		// Position 5 is the row that loads the next page, so selecting it puts that row on screen.
		newest.setSelection(5);
		// The wait ends at 7 rows, five topics plus the two from the next page. The oldest topic
		// then sits at position 6.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return newest.getAdapter().getCount() - newest.getFooterViewsCount() == 7;
			}
		});
		assertEquals(6, Screens.find(newest, "面试前一天要准备什么"));

		course.findViewById(R.id.tvEnterprise).performClick();
		ListView hot = (ListView) TopicListActtivity.getHotPageView(course).findViewById(R.id.lvCourseHot);
		Screens.waitRow(hot, "面试迟到了怎么办");
		// Screens.texts joins every TextView's text with '|' and adds one after the last. Matching
		// the whole joined string checks, in order, the title, summary, category, view label and
		// count of a single row.
		assertEquals(0, Screens.find(hot, "面试迟到了怎么办|提前打电话说明原因和预计到达时间。|面试准备|浏览 |520|"));
		Screens.tapRow(hot, "面试迟到了怎么办");
		TopicUrlFragmentActivity page = Start.follow(course, TopicUrlFragmentActivity.class);
		assertEquals("面试礼仪入门", Ui.text(page, R.id.tvTop));
		WebView web = (WebView) ((RelativeLayout) page.findViewById(R.id.rlWebview)).getChildAt(0);
		// Only the part up to "user_id/" is fixed, so the test does not depend on which user id
		// follows.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://www.jobapp.example/Topic/detail/topic_id/5/user_id/"));
	}

	@Test
	public void aCourseWithoutTopicsSaysSo() throws Exception {
		final TopicListActtivity course = openCourse("门店陈列要点");
		final View newest = TopicListActtivity.getNewPageView(course);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return newest.findViewById(R.id.rlDefault).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("暂无最新帖子", Ui.text(newest, R.id.tvDefaultMention));
		// While the no-topics message is shown, the list itself is gone.
		assertEquals(View.GONE, newest.findViewById(R.id.lvCourseHot).getVisibility());
	}
}
