/*
 * A Robolectric test opens 预约面试 from the Me tab with the seeded account and checks both pages of
 * the interview list: notices on the first page, sent applications on the second.
 */
package com.zenroro.xiaomei.interview;

import static com.zenroro.xiaomei.Ui.row;
import static com.zenroro.xiaomei.Ui.tap;
import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.InterviewListActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterviewListActivityTest {

	@Test
	public void noticesAndSentApplicationsShowTheirJobs() throws Exception {
		InterviewListActivity list = Screen.interviews(Start.mainLoggedIn());
		assertEquals("面试", text(list.findViewById(R.id.tvTop)));

		ListView notices = (ListView) list.findViewById(R.id.lvSubscribe);
		// Rows are found by the texts they show; the waiter notice must also show its head count,
		// 5名.
		View waiter = row(notices, "服务员", "味香园餐厅(陆家嘴店)", "5名");
		// tvFlag stays hidden on notices, the hired one included, and shows only on the sent page.
		assertEquals(View.GONE, waiter.findViewById(R.id.tvFlag).getVisibility());
		View hired = row(notices, "美发师", "丝语美发(南京西路店)");
		assertEquals(View.GONE, hired.findViewById(R.id.tvFlag).getVisibility());
		// Screen.rows collects only the texts of rows currently laid out, so this holds for what
		// is on screen.
		assertFalse(Screen.rows(notices).contains("尚未投递简历"));

		tap(list.findViewById(R.id.tvSend));
		// Tapping tvSend moves the pager to its second page, index 1.
		assertEquals(1, ((ViewPager) list.findViewById(R.id.pagerDetail)).getCurrentItem());
		View sent = row((ListView) list.findViewById(R.id.lvSend), "厨师", "味香园餐厅(陆家嘴店)");
		assertEquals(View.VISIBLE, sent.findViewById(R.id.tvFlag).getVisibility());
	}
}
