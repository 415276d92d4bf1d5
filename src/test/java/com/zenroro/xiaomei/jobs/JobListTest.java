/*
 * Robolectric tests cover the job list opened from an industry icon. They use the Jobs helpers to
 * open it, read its rows as JobListItem beans and compare them with expected job@store texts. The
 * tests cover paging and opening a detail, a tap on the trailing loading row, the sort, district
 * and position filters in drop-down popups, and quick apply. Quick apply goes through login first,
 * then either sends the resume or, for the account without one, offers the resume entry.
 */
package com.zenroro.xiaomei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.RecentlyViewListActtivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class JobListTest {

	/**
	 * Store names from the seeded data, used to build the expected job@store rows.
	 */
	private static final String HOTEL = "锦程酒店(中关村店)";
	private static final String GUOMAO = "味香园餐厅(国贸店)";

	@Test
	public void industryIconListsItsJobsPageByPageAndARowOpensTheDetail() throws Exception {
		final JobListActivity list = Jobs.listFromIcon(Start.main(), "酒店");
		assertEquals("酒店", ((TextView) list.findViewById(R.id.tvPosition)).getText().toString());
		// Nearest first; all six hotel jobs in Beijing are at one store, so the newest lead.
		Jobs.expect(list, "厨师@" + HOTEL, "服务员@" + HOTEL, "客房服务员@" + HOTEL, "店长@" + HOTEL, "客房服务员@" + HOTEL);

		ListView lv = (ListView) list.findViewById(R.id.lvMerchant);
		// Selecting the last item scrolls to the end, after which the sixth hotel job follows the
		// first five.
		lv.setSelection(lv.getAdapter().getCount() - 1);
		Jobs.expect(list, "厨师@" + HOTEL, "服务员@" + HOTEL, "客房服务员@" + HOTEL, "店长@" + HOTEL, "客房服务员@" + HOTEL,
				"前台接待@" + HOTEL);

		// The bean is read before scrolling back, so its job_id can be matched with the intent's
		// jobId extra.
		JobListItem first = Jobs.rows(list).get(0);
		lv.setSelection(0);
		// Idling after setSelection lets the list lay out row 0 before getChildAt(0) is used.
		TestApi.idle();
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(JobDetailActivityNewFrist.class.getName(), detail.getComponent().getClassName());
		assertEquals(first.job_id, detail.getStringExtra("jobId"));
	}

	@Test
	public void tappingTheLoadingRowOpensNoJobAndKeepsNoneInRecentlyViewed() throws Exception {
		MainActivity main = Ui.jobsTab(Start.mainLoggedIn(Jobs.WITH_RESUME, Start.PASSWORD));
		JobListActivity list = Jobs.listFromIcon(main, "酒店");
		ListView lv = (ListView) list.findViewById(R.id.lvMerchant);
		// The loading row is the last adapter item before any footers: with 7 items and 1 footer
		// it is position 7 - 1 - 1 = 5.
		int loading = lv.getAdapter().getCount() - lv.getFooterViewsCount() - 1;
		// That row is a JobListItem with no job_id, so tapping it must start nothing.
		assertNull(((JobListItem) lv.getAdapter().getItem(loading)).job_id);
		// performItemClick goes by position, so no row view is passed.
		lv.performItemClick(null, loading, lv.getItemIdAtPosition(loading));
		assertNull(shadowOf(list).getNextStartedActivity());

		list.onBackPressed();
		Start.back(main);
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.llHistory).performClick();
		// No job was opened, so recently viewed shows its empty state.
		RecentlyViewListActtivity recent = Start.follow(main, RecentlyViewListActtivity.class);
		assertEquals("暂无浏览", Ui.text(recent, R.id.tvDefaultMention));
		assertTrue(recent.findViewById(R.id.rlDefault).isShown());
	}

	/** The filter list that the last tap on the filter bar dropped down. */
	private static View popup() {
		// Robolectric's application shadow records popup windows; the latest one is the drop-down
		// that the last filter tap opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	@Test
	public void sortDistrictAreaAndPositionFiltersReloadTheList() throws Exception {
		JobListActivity list = Jobs.listFromIcon(Start.main(), "服务员");
		View screen = list.getWindow().getDecorView();

		Ui.tap(screen, "排序");
		// After sorting by 薪酬, the second row's top pay is 6000.
		Ui.tap(popup(), "薪酬");
		Jobs.expect(list, "服务员@" + GUOMAO, "服务员@" + GUOMAO, "服务员@味香园餐厅(五道口店)");
		assertEquals("6000", Jobs.rows(list).get(1).base_treatment_max);

		Ui.tap(screen, "北京");
		View areas = popup();
		// Both taps go to the same popup, the district and then its area, after which the area
		// name takes the place of 北京 on the bar.
		Ui.tap(areas, "海淀区");
		Ui.tap(areas, "五道口");
		Jobs.expect(list, "服务员@味香园餐厅(五道口店)");
		assertEquals("五道口", ((TextView) list.findViewById(R.id.tvArea)).getText().toString());

		Ui.tap(screen, "服务员");
		View positions = popup();
		Ui.tap(positions, "餐饮");
		Ui.tap(positions, "厨师");
		// Waiter filtered down to chefs at 五道口 matches nothing, so the empty state and its message
		// show.
		Jobs.expect(list);
		assertTrue(list.findViewById(R.id.rlDefault).isShown());
		assertEquals("暂无相关招聘", ((TextView) list.findViewById(R.id.tvDefaultMention)).getText().toString());

		// The area tab now reads 五道口; choosing 全城 keeps the chef filter and widens the area,
		// finding one chef at the 国贸 store.
		Ui.tap(screen, "五道口");
		Ui.tap(popup(), "全城");
		Jobs.expect(list, "厨师@" + GUOMAO);
	}

	/** Taps 申请 on the first row, logs in there with this phone, and taps 申请 again. */
	private static JobListActivity applyLoggingInAs(String phone) throws Exception {
		JobListActivity list = Jobs.listFromIcon(Start.main(), "酒店");
		ListView lv = (ListView) list.findViewById(R.id.lvMerchant);
		// A tap on 申请 while logged out leads to CheckCodeLoginActivity; after logging in and
		// returning, the same row's button is tapped again.
		lv.getChildAt(0).findViewById(R.id.ivQuickResume).performClick();
		Start.logIn(Start.follow(list, CheckCodeLoginActivity.class), phone, Start.PASSWORD);
		Start.back(list);
		lv.getChildAt(0).findViewById(R.id.ivQuickResume).performClick();
		return list;
	}

	@Test
	public void quickApplyLogsInFirstThenSendsTheResume() throws Exception {
		final JobListActivity list = applyLoggingInAs(Jobs.WITH_RESUME);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest toast is compared, so an earlier toast cannot end the wait.
				return "申请成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		ListView lv = (ListView) list.findViewById(R.id.lvMerchant);
		// After applying, the row's bean has is_apply 1 and its apply button is disabled.
		assertEquals(1, Jobs.rows(list).get(0).is_apply);
		assertFalse(lv.getChildAt(0).findViewById(R.id.ivQuickResume).isEnabled());
	}

	@Test
	public void quickApplyWithoutAResumeLeadsToTheResumeEntry() throws Exception {
		final JobListActivity list = applyLoggingInAs(Jobs.WITHOUT_RESUME);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The latest dialog may still be null before the reply comes, so it is checked
				// before its texts are searched.
				return ShadowDialog.getLatestDialog() != null && Ui.find(ShadowDialog.getLatestDialog().getWindow()
						.getDecorView(), "您的简历尚未完善！是否完善简历？") != null;
			}
		});
		Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		// Tapping 确定 starts the resume entry screen.
		assertEquals(InputPersonalInfoFromHomeActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}
}
