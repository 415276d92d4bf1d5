/*
 * Checks that a logged-in account can open its tasks screen from the main screen. It then checks
 * that the screen's web view loads that user's task page, and that the page marks each task as
 * done or not done.
 */
package com.zenroro.xiaomei.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TaskActivity;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

	@Test
	public void theTasksPageShowsWhatTheUserHasDone() throws Exception {
		MainActivity main = Start.mainLoggedIn(Me.ZHOU, Start.PASSWORD);
		Ui.tap(main.findViewById(R.id.llTask));
		TaskActivity tasks = Start.follow(main, TaskActivity.class);
		assertEquals("我的任务", Ui.text(tasks, R.id.tvTop));
		// The address carries the account's user id and then a token, so only the part up to the
		// token is checked.
		String url = shadowOf(TaskActivity.webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://api.taskservice.example/User/GetUserTask/uid/130/token/"));

		String page = TestApi.page(url);
		assertTrue(page, page.contains("<b>完善个人简历</b> 奖励5元 <span>已完成</span>"));
		assertTrue(page, page.contains("<b>申请一个职位</b> 奖励2元 <span>未完成</span>"));
	}
}
