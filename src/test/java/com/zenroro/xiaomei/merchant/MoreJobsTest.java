/*
 * Opens one position's job detail at one store through the brand page, then follows the detail's
 * two links. One lists the same position at the company's other stores; the other lists that
 * position's jobs near this job. Each test starts the app again through guomaoWaiter.
 */
package com.zenroro.xiaomei.merchant;

import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.MoreMechantListActtivity;
import com.zenroro.xiaomei.MoreNearMechantListActtivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

	/** Jobs tab -> 味香园餐厅 -> its 服务员 at 国贸店: the job's detail. */
	private static JobDetailActivityNewFrist guomaoWaiter() throws Exception {
		MainActivity main = Start.main();
		Ui.tap(main, "味香园餐厅");
		MerchantActivityNew brand = Start.follow(main, MerchantActivityNew.class);
		// The head count tells this store's row apart from other rows with the same title.
		Ui.tap(Ui.row((ListView) brand.findViewById(R.id.lvJob), "服务员", "6名"));
		JobDetailActivityNewFrist detail = Start.follow(brand, JobDetailActivityNewFrist.class);
		// Waits for the store name, which loads with the rest of the detail, before the links are
		// tapped.
		Ui.await(detail, "味香园餐厅(国贸店)");
		return detail;
	}

	/** The detail's "N家门店在招" row lists the job at the company's other stores. */
	@Test
	public void theJobAtOtherStoresOfTheCompany() throws Exception {
		JobDetailActivityNewFrist detail = guomaoWaiter();
		// The text counts both stores of the company, while the list that opens holds only the
		// other one.
		Ui.tap(detail, "味香园餐厅共2家门店在招服务员");
		MoreMechantListActtivity others = Start.follow(detail, MoreMechantListActtivity.class);
		Ui.await(others, "其他门店职位", "服务员", "味香园餐厅(五道口店)", "3名", "月薪4200-5200元");
		// The store whose detail was opened is left out of the list.
		assertFalse(Ui.texts(others).contains("味香园餐厅(国贸店)"));
	}

	/** A nearby job's "附近共N个" row lists that position's jobs, nearest to that job first. */
	@Test
	public void thePositionNearANearbyJob() throws Exception {
		JobDetailActivityNewFrist detail = guomaoWaiter();
		Ui.tap(detail, "附近共4个服务员职位");
		MoreNearMechantListActtivity near = Start.follow(detail, MoreNearMechantListActtivity.class);
		ListView rows = (ListView) near.findViewById(R.id.lvMerchant);
		Ui.await(near, "其他门店职位", "服务员", "味香园餐厅(五道口店)", "0m");
		// Ui.row only requires these rows to be in the list; it does not check where they stand.
		Ui.row(rows, "锦程酒店(中关村店)", "服务员");
		Ui.row(rows, "味香园餐厅(国贸店)", "6名");
	}
}
