package com.zenroro.xiaomei.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TaskActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

	/** What the web view gets for this URL from the API replacement. */
	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void theTasksPageShowsWhatTheUserHasDone() throws Exception {
		MainActivity main = Me.as(Me.ZHOU);
		Me.tap(main.findViewById(R.id.llTask));
		TaskActivity tasks = Start.follow(main, TaskActivity.class);
		assertEquals("我的任务", Me.text(tasks, R.id.tvTop));
		String url = shadowOf(TaskActivity.webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://api.taskservice.example/User/GetUserTask/uid/130/token/"));

		String page = get(url);
		assertTrue(page, page.contains("<b>完善个人简历</b> 奖励5元 <span>已完成</span>"));
		assertTrue(page, page.contains("<b>申请一个职位</b> 奖励2元 <span>未完成</span>"));
	}
}
