/*
 * Covers favourites. On a job detail, the favourite icon switches between two drawables with
 * matching toasts. A collected job shows on the favourites screen, opens its detail on tap and is
 * deleted by long press and confirm. The companies page lists a favourite brand, which opens the
 * brand page with its id and is deleted the same way. companies walks from the Me tab to the
 * favourites companies page, and collect taps a brand page's collect button once the brand shows
 * and checks the toast and label.
 */
package com.zenroro.xiaomei.detail;

import static com.zenroro.xiaomei.Ui.text;
import static com.zenroro.xiaomei.detail.Detail.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.CollectActivity;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

	@Test
	public void theFavouriteIconFollowsAddingAndRemoving() throws Exception {
		JobDetailActivityNewFrist detail = Detail.open(Ui.jobsTab(Start.mainLoggedIn(Detail.WITH_RESUME, Start.PASSWORD)), 3);
		// Row 3 must start uncollected, so no other test may collect it.
		assertEquals(R.drawable.enshrine_no, Detail.image(detail, R.id.ivEnshrine));
		detail.findViewById(R.id.ivEnshrine).performClick();
		Detail.toast("收藏成功");
		assertEquals(R.drawable.enshrine_ok, Detail.image(detail, R.id.ivEnshrine));
		detail.findViewById(R.id.ivEnshrine).performClick();
		Detail.toast("取消收藏");
		assertEquals(R.drawable.enshrine_no, Detail.image(detail, R.id.ivEnshrine));
	}

	@Test
	public void favouritesListCollectedJobsAndCompaniesAndDeleteThem() throws Exception {
		MainActivity main = Ui.jobsTab(Start.mainLoggedIn(Detail.WITH_RESUME, Start.PASSWORD));
		JobDetailActivityNewFrist detail = Detail.open(main, 4);
		String job = text(detail, R.id.tvJobTitle);
		detail.findViewById(R.id.ivEnshrine).performClick();
		Detail.toast("收藏成功");
		detail.onBackPressed();
		Start.back(main);

		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.llFavorite).performClick();
		CollectActivity favourites = Start.follow(main, CollectActivity.class);
		ListView jobs = (ListView) favourites.findViewById(R.id.lvPulbishPosition);
		View row = row(jobs, 0);
		assertEquals(job, text(row, R.id.tvPositionName));
		row.findViewById(R.id.llShowContent).performClick();
		// Only the intent is checked; the detail screen is not run.
		Intent open = shadowOf(favourites).getNextStartedActivity();
		assertEquals(JobDetailActivityNewFrist.class.getName(), open.getComponent().getClassName());
		// A long press asks to confirm the delete instead of opening the job.
		row.findViewById(R.id.llShowContent).performLongClick();
		Detail.confirm("确认删除?");
		Detail.toast("删除成功");
		// After the delete the empty message shows, so the job collected above was the only
		// favourite job.
		assertEquals("暂无收藏职位", text(favourites, R.id.tvDefaultMention));

		favourites.findViewById(R.id.tvEnterprise).performClick();
		TestApi.idle();
		ListView companies = (ListView) favourites.findViewById(R.id.lvHistoryPosition);
		View company = row(companies, 0);
		assertEquals("锦程酒店", text(company, R.id.tvEnterpriseName));
		// The job count reads as digits followed by the positions suffix, for example "3个职位".
		assertTrue(text(company, R.id.tvEnterpriseJobCount).matches("\\d+个职位"));
		company.performClick();
		Intent brand = shadowOf(favourites).getNextStartedActivity();
		assertEquals(MerchantActivityNew.class.getName(), brand.getComponent().getClassName());
		// The brand id is passed as the string "4", not as a number.
		assertEquals("4", brand.getStringExtra("brandId"));
		company.performLongClick();
		Detail.confirm("确认删除?");
		// The delete completes asynchronously, so this polls until the company list is empty.
		TestApi.idleUntil(() -> companies.getAdapter().getCount() == 0);
	}

	/** Me tab -> 我的收藏 -> its companies page. */
	private static CollectActivity companies(MainActivity main) throws Exception {
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.llFavorite).performClick();
		CollectActivity favourites = Start.follow(main, CollectActivity.class);
		favourites.findViewById(R.id.tvEnterprise).performClick();
		TestApi.idle();
		return favourites;
	}

	/** Taps the brand page's 收藏 button once its brand shows: this toast, then this label. */
	private static MerchantActivityNew collect(MerchantActivityNew brand, String toast, String label) throws Exception {
		// Waiting for the brand name to show gives the page time to load its collected state
		// before the button is tapped.
		Ui.await(brand, "味香园餐厅");
		Ui.tap(brand.findViewById(R.id.btnCollect));
		Ui.awaitToast(toast);
		assertEquals(label, text(brand, R.id.btnCollect));
		return brand;
	}

	@Test
	public void aBrandIsCollectedAndLetGoOnItsPage() throws Exception {
		MainActivity main = Ui.jobsTab(Start.mainLoggedIn());
		Ui.tap(main, "味香园餐厅");
		// The brand page is finished so that main is on top again when the test goes back.
		collect(Start.follow(main, MerchantActivityNew.class), "收藏成功", "已收藏").finish();
		Start.back(main);
		CollectActivity favourites = companies(main);
		View company = row((ListView) favourites.findViewById(R.id.lvHistoryPosition), 0);
		assertEquals("味香园餐厅", text(company, R.id.tvEnterpriseName));

		// the brand opened again from its favourite knows it is collected
		company.performClick();
		// Opened from its favourite, the page knows the brand is collected, so the first tap
		// removes it and the label returns to the plain collect label.
		collect(Start.follow(favourites, MerchantActivityNew.class), "取消收藏", "收藏");
		// Closing this favourites screen lets companies open a fresh one that shows the empty
		// message.
		favourites.finish();
		Start.back(main);
		Ui.await(companies(main), "暂无收藏企业");
	}
}
