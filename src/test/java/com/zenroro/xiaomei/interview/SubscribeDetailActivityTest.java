/*
 * Robolectric tests of the interview notice detail screen, run against seeded server data. Each
 * test logs in, opens the interview list and uses open() to tap a notice by its job and store and
 * wait until the detail shows them. giveUp() waits until the screen holds its reasons and then
 * opens the reason dialog. The list activity is kept across a test, so a second open() shows the
 * status the server recorded after the first action.
 */
package com.zenroro.xiaomei.interview;

import static com.zenroro.xiaomei.Ui.await;
import static com.zenroro.xiaomei.Ui.awaitToast;
import static com.zenroro.xiaomei.Ui.row;
import static com.zenroro.xiaomei.Ui.tap;
import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.InterviewListActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubscribeDetailActivityTest {

	/** Taps the notice of that job in the list and waits for its details. */
	private static SubscribeDetailActivity open(InterviewListActivity list, String job, String store) throws Exception {
		// The row is matched by both its job and its store text, and the tap goes to its
		// llShowContent child rather than to the row itself.
		tap(row((ListView) list.findViewById(R.id.lvSubscribe), job, store).findViewById(R.id.llShowContent));
		SubscribeDetailActivity detail = Start.follow(list, SubscribeDetailActivity.class);
		// Waiting for both texts inside rlSubscribeDetail means the notice's data has arrived, not
		// only the empty layout.
		await(detail.findViewById(R.id.rlSubscribeDetail), job, store);
		return detail;
	}

	/** 放弃面试: the dialog of reasons, once the screen has them. */
	private static Dialog giveUp(final SubscribeDetailActivity detail) throws Exception {
		// The dialog is opened only once four reasons are loaded, so it is built with the full
		// list.
		TestApi.idleUntil(() -> SubscribeDetailActivity.getCategoryItems(detail).size() == 4);
		tap(detail.findViewById(R.id.btnGiveUp));
		// The newest dialog is the one the tap opened, and its title check confirms this before
		// the caller picks a reason.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("放弃原因", text(dialog.findViewById(R.id.tvTop)));
		return dialog;
	}

	@Test
	public void confirmingTheInterviewMovesItsStatus() throws Exception {
		InterviewListActivity list = Screen.interviews(Start.mainLoggedIn());
		SubscribeDetailActivity detail = open(list, "服务员", "味香园餐厅(陆家嘴店)");
		await(detail.findViewById(R.id.rlSubscribeDetail), "2015-06-22 14:00", "王店长 - 021-58880001",
				"浦东新区陆家嘴环路1000号", "4000元");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.llConfirm).getVisibility());

		tap(detail.findViewById(R.id.btnConfirm));
		awaitToast("确认成功");
		// A successful confirm closes the detail screen, which is why the notice is opened again
		// to read its new status.
		assertTrue(detail.isFinishing());

		detail = open(list, "服务员", "味香园餐厅(陆家嘴店)");
		// Once confirmed, the confirm row is hidden and the status line changes.
		assertEquals(View.GONE, detail.findViewById(R.id.llConfirm).getVisibility());
		assertEquals("您已确认面试", text(detail.findViewById(R.id.tvStatusMention)));
	}

	@Test
	public void givingUpTakesOneOfTheReasons() throws Exception {
		InterviewListActivity list = Screen.interviews(Start.mainLoggedIn());
		SubscribeDetailActivity detail = open(list, "收银员", "鲜丰便利(徐家汇店)");
		Dialog dialog = giveUp(detail);
		tap(row((ListView) dialog.findViewById(R.id.lvAllCategory), "路程太远"));
		tap(dialog.findViewById(R.id.btnSubmit));
		awaitToast("已放弃");
		assertTrue(detail.isFinishing());

		detail = open(list, "收银员", "鲜丰便利(徐家汇店)");
		// Both the status line and the interviewed label carry the cancellation after the reopen.
		assertEquals("您已经取消了面试", text(detail.findViewById(R.id.tvStatusMention)));
		assertEquals("已放弃", text(detail.findViewById(R.id.tv_interviewed)));
	}

	@Test
	public void aNoticeOfStatusOneAlsoTakesAReasonToGiveUp() throws Exception {
		InterviewListActivity list = Screen.interviews(Start.mainLoggedIn());
		Dialog dialog = giveUp(open(list, "店长", "鲜丰便利(徐家汇店)"));
		tap(row((ListView) dialog.findViewById(R.id.lvAllCategory), "待遇不满意"));
		tap(dialog.findViewById(R.id.btnSubmit));
		awaitToast("已放弃");
	}

	@Test
	public void givingUpWithNoReasonChosenIsNotPossible() throws Exception {
		InterviewListActivity list = Screen.interviews(Start.mainLoggedIn());
		SubscribeDetailActivity detail = open(list, "收银员", "味香园餐厅(陆家嘴店)");
		Dialog dialog = giveUp(detail);
		View submit = dialog.findViewById(R.id.btnSubmit);
		// With no reason chosen the submit button is disabled, and it is still pressed below to
		// prove the press does nothing.
		assertFalse(submit.isEnabled());
		Screen.touch(submit);
		assertTrue(dialog.isShowing());
		assertFalse(detail.isFinishing());
		// (?s) lets .* span several log lines, while [^\n]* keeps the name and interview_id=4 on
		// the same line, so only a status request for this notice would match.
		assertFalse(TestApi.serverLog().matches("(?s).*setInterviewStatusV2[^\\n]* interview_id=4 .*"));
	}

	@Test
	public void aHiredInterviewShowsItsReward() throws Exception {
		InterviewListActivity list = Screen.interviews(Start.mainLoggedIn());
		SubscribeDetailActivity detail = open(list, "美发师", "丝语美发(南京西路店)");
		// A hired notice has no confirm row and shows the reward in its status line.
		assertEquals(View.GONE, detail.findViewById(R.id.llConfirm).getVisibility());
		assertEquals("入职奖励200元已发放到钱包", text(detail.findViewById(R.id.tvStatusMention)));
	}
}
