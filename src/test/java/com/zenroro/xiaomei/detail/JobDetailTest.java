/*
 * Robolectric tests drive the job detail screen from the Jobs tab through the Detail helpers.
 * Detail.open taps a row of 附近工作 and returns the detail page once its title matches the tapped
 * job, and Detail.shown makes the same wait for pages reached another way. The recently viewed and
 * share tests log in first with the seeded account that has a resume. The special channel test
 * logs in with the other account. Sharing is checked against the request log in the file named by
 * the api.log system property.
 */
package com.zenroro.xiaomei.detail;

import static com.zenroro.xiaomei.Ui.text;
import static com.zenroro.xiaomei.detail.Detail.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.JobDetailActivityNewSecond;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.RecentlyViewListActtivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

	@Test
	public void aJobOfTheJobsTabShowsItsDetailAndLeadsToANearbyOne() throws Exception {
		MainActivity main = Start.main();
		// The shop name is read from the list row before the tap so it can be compared with the
		// detail header afterwards.
		View row = row((ListView) main.findViewById(R.id.lvMerchant), 0);
		String shop = text(row, R.id.tvtitle);
		JobDetailActivityNewFrist detail = Detail.open(main, 0);

		assertEquals(shop, text(detail, R.id.tvMerchantTitle));
		// Pay shows as a range of two whole numbers such as 3000~5000, and the head count as a
		// number followed by 名.
		assertTrue(text(detail, R.id.tvJobPrice).matches("\\d+~\\d+"));
		assertTrue(text(detail, R.id.tvJobCount).matches("\\d+名"));
		assertTrue(text(detail, R.id.tvRequire).contains("岁"));
		assertTrue(((ViewPager) detail.findViewById(R.id.vPagerImage)).getAdapter().getCount() >= 1);
		assertEquals("申请职位", text(detail, R.id.tvSubmitResume));
		assertEquals("附近的工作", text(detail, R.id.tvNearbyMerchant));

		View near = row((ListView) detail.findViewById(R.id.lvNearbyMerchant), 0);
		String next = text(near, R.id.tvPositionName);
		assertTrue(text(near, R.id.tvDist).endsWith("m"));
		near.performClick();
		JobDetailActivityNewSecond second = Detail.shown(Start.follow(detail, JobDetailActivityNewSecond.class));
		assertEquals(next, text(second, R.id.tvJobTitle));
		// Opening a nearby job finishes the first detail page instead of stacking the second one
		// on top of it.
		assertTrue(detail.isFinishing());
	}

	@Test
	public void viewedJobsAreInRecentlyViewedUntilDeletedOrCleared() throws Exception {
		MainActivity main = Ui.jobsTab(Start.mainLoggedIn(Detail.WITH_RESUME, Start.PASSWORD));
		JobDetailActivityNewFrist detail = Detail.open(main, 0);
		String first = text(detail, R.id.tvJobTitle);
		// the user goes back to the list and looks at another job
		detail.onBackPressed();
		// Start.back(main) follows the return to the main screen so the next row can be tapped;
		// the second job goes back through the page's own arrow instead of the back key, so both
		// ways out are used.
		Start.back(main);
		JobDetailActivityNewFrist second = Detail.open(main, 1);
		second.findViewById(R.id.ivBack).performClick();
		Start.back(main);

		// The third bottom tab is where llHistory is found and tapped to open the recently viewed
		// list.
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.llHistory).performClick();
		RecentlyViewListActtivity recent = Start.follow(main, RecentlyViewListActtivity.class);
		ListView list = (ListView) recent.findViewById(R.id.lvRecentlyView);
		// The job viewed first is row 0, and both views are kept, so the list has two rows.
		assertEquals(first, text(row(list, 0), R.id.tvPositionName));
		assertEquals(2, list.getAdapter().getCount());

		// A long press on the row's root removes one entry after the dialog is confirmed; btnClear
		// then removes the rest, leaving the empty state.
		row(list, 0).findViewById(R.id.flJoblistRoot).performLongClick();
		Detail.confirm("确认删除？");
		assertEquals(1, list.getAdapter().getCount());
		recent.findViewById(R.id.btnClear).performClick();
		Detail.confirm("确认删除？");
		assertTrue(recent.findViewById(R.id.rlDefault).isShown());
		assertEquals("暂无浏览", text(recent, R.id.tvDefaultMention));
	}

	@Test
	public void sharingTheJobIsReportedToTheServer() throws Exception {
		final JobDetailActivityNewFrist detail = Detail.open(Ui.jobsTab(Start.mainLoggedIn(Detail.WITH_RESUME, Start.PASSWORD)), 0);
		final String jobId = detail.getIntent().getStringExtra("jobId");
		// api.log names the file that records server requests. Only bytes written after the share
		// tap are searched, so an older share of the same job cannot satisfy the check.
		final String log = System.getProperty("api.log");
		final long before = Files.size(Paths.get(log));
		detail.findViewById(R.id.ivShare).performClick();
		TestApi.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.bottomItemCurrentBg2).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				byte[] all = Files.readAllBytes(Paths.get(log));
				// Decoding starts at the size taken before the tap: a 1200-byte log that grows to
				// 1350 yields only the 150 new bytes.
				String added = new String(all, (int) before, all.length - (int) before, StandardCharsets.UTF_8);
				// The trailing space ends the id, so a line for job_id=123 does not count as one
				// for job_id=12.
				return added.contains("POST /User/ShareApp job_id=" + jobId + " ");
			}
		});
	}

	@Test
	public void aStoreAdminSeesTheSpecialChannel() throws Exception {
		final JobDetailActivityNewFrist detail = Detail.open(Ui.jobsTab(Start.mainLoggedIn(Detail.NO_RESUME, Start.PASSWORD)), 0);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The tap sits inside the polled condition, so it is retried on each poll until
				// the toast appears, rather than made once before the page is ready.
				detail.findViewById(R.id.rlUserLogoTemp).performClick();
				return ShadowToast.showedToast("这是特殊通道");
			}
		});
	}
}
