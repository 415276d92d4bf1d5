/*
 * Drives the one-key job search in Robolectric. A logged-in user with a résumé opens it from the
 * Jobs tab and picks a place, a trade, a minimum pay and a treatment, each in its own dialog. The
 * first test then follows the preview and the sending through to the history entry and the list of
 * sent jobs. choose() knows a row's dialog has opened only when ShadowDialog's latest dialog
 * changes, so each call compares against the dialog that was latest before it. The second test
 * checks that a search with no place stays on the screen and shows a toast.
 */
package com.zenroro.xiaomei.jobs;

import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.ChanceListActivity;
import com.zenroro.xiaomei.HistoryActivity;
import com.zenroro.xiaomei.OneKeyJobPreviewActivity;
import com.zenroro.xiaomei.OneKeyJobSearchActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class OneKeyTest {

	/**
	 * Logs in with the seeded account that has a résumé, switches to the Jobs tab and follows the
	 * tap to the search screen; both tests start here.
	 */
	private static OneKeyJobSearchActivity openOneKey() throws Exception {
		com.zenroro.xiaomei.MainActivity main = Ui.jobsTab(Start.mainLoggedIn(Jobs.WITH_RESUME, Start.PASSWORD));
		Ui.tap(main.getWindow().getDecorView(), "一键找工作");
		return Start.follow(main, OneKeyJobSearchActivity.class);
	}

	/**
	 * Taps the row until its dialog opens (the choices load after the screen shows), then taps
	 * these texts in the dialog, one after another.
	 */
	private static void choose(final OneKeyJobSearchActivity oneKey, final String row, String... taps) throws Exception {
		// Kept so that a dialog already shown, such as the one left by the previous choose() call,
		// is not taken for this row's dialog.
		final android.app.Dialog before = ShadowDialog.getLatestDialog();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Taps again only while no new dialog has appeared, so a tap that did open the
				// dialog is not followed by a second one.
				if (ShadowDialog.getLatestDialog() == before) {
					Ui.tap(oneKey.getWindow().getDecorView(), row);
				}
				// Both checks are needed: a new dialog that is not showing yet still returns
				// false, and the wait goes on idling.
				return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		// The taps go to the dialog's own window, because its choices are not in the activity's
		// view tree.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		for (String t : taps) {
			Ui.tap(dialog, t);
		}
	}

	@Test
	public void oneKeySearchAppliesToTheTickedJobsAndShowsThemInItsHistory() throws Exception {
		OneKeyJobSearchActivity oneKey = openOneKey();
		// Two taps in one dialog, first the district and then the area inside it; the row
		// afterwards shows only the area.
		choose(oneKey, "工作地点", "海淀区", "中关村");
		assertEquals("中关村", text(oneKey, R.id.tvWorkplace));
		choose(oneKey, "求职行业", "前台接待");
		// Confirms the salary dialog without changing it, so the 1800 checked below is the value
		// the dialog starts with.
		choose(oneKey, "最低薪水", "确定");
		assertEquals("1800", text(oneKey, R.id.tvCompensation));
		choose(oneKey, "期望待遇", "包住", "确定");
		assertEquals("包住", text(oneKey, R.id.tvTreatment));
		Ui.tap(oneKey.getWindow().getDecorView(), "确认推荐");

		final OneKeyJobPreviewActivity preview = Start.follow(oneKey, OneKeyJobPreviewActivity.class);
		assertEquals("已匹配1个职位", text(preview, R.id.tv_count));
		ListView jobs = (ListView) preview.findViewById(R.id.lvOnekeyPreview);
		// Lets the preview list lay out its rows before getChildAt(0) is read; before layout there
		// may be no child.
		TestApi.idle();
		assertEquals("前台接待", ((TextView) jobs.getChildAt(0).findViewById(R.id.tvPositionName)).getText().toString());
		assertEquals("锦程酒店(中关村店)", ((TextView) jobs.getChildAt(0).findViewById(R.id.tvtitle)).getText().toString());
		Ui.tap(preview.getWindow().getDecorView(), "一键投递");

		HistoryActivity history = Start.follow(preview, HistoryActivity.class);
		assertEquals("已为您投递1个职位，请留意面试通知", ShadowToast.getTextOfLatestToast());
		// The history row joins district, trade, salary with 元以上, and treatment, so it names the
		// search just made.
		Ui.tap(history.getWindow().getDecorView(), "海淀区 前台接待 1800元以上 包住");
		// The expected text goes through Html.fromHtml, so it is compared in its rendered form and
		// not as the literal string with its spacing.
		assertEquals(Html.fromHtml("已收到  0  个面试通知").toString(),
				((TextView) history.findViewById(R.id.tvInform)).getText().toString());

		final ChanceListActivity sent = Start.follow(history, ChanceListActivity.class);
		// The sent-job list loads after the screen opens, so the test waits for the job row before
		// it reads the company name.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return Ui.find(sent.getWindow().getDecorView(), "前台接待") != null;
			}
		});
		assertEquals("锦程酒店(中关村店)", text(sent, R.id.tvCompanyName));
	}

	@Test
	public void submittingWithNoPlaceChosenAsksForThePlace() throws Exception {
		OneKeyJobSearchActivity oneKey = openOneKey();
		Ui.tap(oneKey.getWindow().getDecorView(), "确认推荐");
		assertEquals("请选择工作地点", ShadowToast.getTextOfLatestToast());
		// A null next intent shows that no screen was started while the place was missing.
		assertNull(shadowOf(oneKey).getNextStartedActivity());
	}
}
