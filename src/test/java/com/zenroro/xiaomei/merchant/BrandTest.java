/*
 * Walks from a brand on the Jobs tab to the brand's page. From there it opens the list of the
 * brand's stores hiring for one position, goes back, and opens the brand's information with its
 * two stores. After each tap, Start.follow returns the screen that the tap started.
 */
package com.zenroro.xiaomei.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.MerchantDetailActivity;
import com.zenroro.xiaomei.MoreBrandMechantListActtivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandTest {

	/** Jobs tab -> a brand: its page, the brand's stores offering a position, the brand's info. */
	@Test
	public void brandPageListsItsJobsStoresAndInfo() throws Exception {
		MainActivity main = Start.main();
		Ui.tap(main, "味香园餐厅");
		MerchantActivityNew brand = Start.follow(main, MerchantActivityNew.class);
		Ui.await(brand, "品牌", "味香园餐厅", "好吃不贵，服务到家", "服务员", "味香园餐厅(国贸店)");

		// The link counts one further store; the list then shows both stores, each with its own
		// head count, and not a position they are not hiring for.
		Ui.tap(brand, "还有1家门店在招服务员");
		MoreBrandMechantListActtivity stores = Start.follow(brand, MoreBrandMechantListActtivity.class);
		ListView jobs = (ListView) stores.findViewById(R.id.lvMerchant);
		Ui.row(jobs, "服务员", "味香园餐厅(五道口店)", "3名");
		Ui.row(jobs, "服务员", "味香园餐厅(国贸店)", "6名");
		assertFalse(Ui.texts(stores).contains("厨师"));

		// Returns to the brand page so that the information entry can be tapped there.
		Start.back(brand);
		Ui.tap(brand, "品牌信息");
		MerchantDetailActivity info = Start.follow(brand, MerchantDetailActivity.class);
		Ui.await(info, "品牌信息", "味香园餐厅", "连锁中餐，二十年老字号", "门店(2家)",
				"味香园餐厅(国贸店)", "朝阳区建国门外大街1号", "味香园餐厅(五道口店)");
		assertEquals(2, ((ListView) info.findViewById(R.id.lvJob)).getCount());
	}
}
