/*
 * Exercises the store browsing screens. These are the store-type grid under 更多, the store list
 * with its district, sort and type popups, and a store's page with its positions, evaluations and
 * other stores. Popups are read through Robolectric's latest popup window, so each popup() call
 * returns whatever popup the previous tap opened. The second test sets a position near one store
 * only while the app starts.
 */
package com.zenroro.xiaomei.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.EvaluateListFromMerchantActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MerchantDetailActivityNew;
import com.zenroro.xiaomei.MerchantListActivity;
import com.zenroro.xiaomei.MoreMerchantActivity;
import com.zenroro.xiaomei.OtherMerchantListActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/** The popup that the filter tab opened. */
	private static View popup() throws Exception {
		// Idles first so that the popup opened by the previous tap exists before it is looked up.
		TestApi.idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/**
	 * Jobs tab -> 更多 -> a store type (of a short and of a long section) -> the store list, narrowed to a district -> a store's page
	 * -> its evaluations and its company's other stores.
	 */
	@Test
	public void storeListFiltersAndStorePage() throws Exception {
		MainActivity main = Start.main();
		Ui.tap(main, "更多");
		MoreMerchantActivity types = Start.follow(main, MoreMerchantActivity.class);
		Ui.await(types, "门店类型", "餐饮", "中餐厅", "西餐厅", "零售", "便利店");
		assertFalse(Ui.texts(types).contains("小吃店"));
		// Tapping the view tagged 0-8 expands that section, so types hidden before, such as 小吃店,
		// appear.
		Ui.tap(types.findViewById(R.id.llRoot).findViewWithTag("0-8"));
		Ui.await(types, "烧烤店", "小吃店");
		Ui.tap(types, "商务酒店"); // a section of fewer than nine types
		MerchantListActivity hotels = Start.follow(types, MerchantListActivity.class);
		Ui.await(hotels, "商务酒店", "锦程酒店", "(中关村店)");
		// The hotel list holds only stores of the chosen type.
		assertFalse(Ui.texts(hotels).contains("味香园餐厅"));
		Start.back(types);
		Ui.tap(types, "中餐厅");
		MerchantListActivity list = Start.follow(types, MerchantListActivity.class);
		Ui.await(list, "中餐厅", "味香园餐厅", "(国贸店)", "1065.7km", "4.1分", "收银员", "查看其他2个职位");
		Ui.row((ListView) list.findViewById(R.id.lvMerchant), "味香园餐厅", "(五道口店)", "服务员");

		Ui.tap(list.findViewById(R.id.rlAllMerchant));
		Ui.tap(popup(), "海淀区");
		// District and then area; the list reloads, and the store in the other district goes.
		Ui.tap(popup(), "五道口");
		Screen.awaitGone(Screen.root(list), "(国贸店)");
		Ui.await(list, "五道口", "(五道口店)");

		Ui.tap(list.findViewById(R.id.rlAllMerchant));
		Ui.tap(popup(), "朝阳区");
		// 全部 keeps the whole district, so its store comes back.
		Ui.tap(popup(), "全部");
		Ui.await(list, "朝阳区", "(国贸店)", "4.1分", "查看其他2个职位");
		Ui.tap(list, "(国贸店)");
		MerchantDetailActivityNew store = Start.follow(list, MerchantDetailActivityNew.class);
		Ui.await(store, "门店", "味香园餐厅(国贸店)", "4.1分", "(4)", "查看其它2个职位", "(13)",
				"马超", "厨房设备新，师傅肯教，月休四天。", "查看全部13条评价", "查看全部1家门店");
		Ui.tap(store, "查看其它2个职位");
		// Expanded, the list shows all four positions of the store.
		assertEquals(4, ((ListView) store.findViewById(R.id.lvMerchant)).getCount());

		Ui.tap(store, "查看全部13条评价");
		EvaluateListFromMerchantActivity evaluations = Start.follow(store, EvaluateListFromMerchantActivity.class);
		Ui.await(evaluations, "门店评价", "味香园餐厅", "(国贸店)", "4.1分", "马超", "厨师", "何涛", "服务员");
		Ui.row((ListView) evaluations.findViewById(R.id.lvMyTopic), "张晓雨", "服务员");

		// Back to the store page, the screen the next link is on.
		Start.back(store);
		Ui.tap(store, "查看全部1家门店");
		OtherMerchantListActivity others = Start.follow(store, OtherMerchantListActivity.class);
		Ui.await(others, "味香园餐厅", "(五道口店)", "服务员");
		// The store being viewed is left out of its company's other stores.
		assertFalse(Ui.texts(others).contains("(国贸店)"));
	}

	/**
	 * Near 五道口 the list starts with the nearest store; 默认 orders it as the back end does; a
	 * store type with no store in the city leaves it empty, with its notice.
	 */
	@Test
	public void sortOrdersAndAnEmptyType() throws Exception {
		System.setProperty("location.lat", "39.9920");
		System.setProperty("location.lng", "116.3390");
		MainActivity main;
		// The position is cleared in finally even if the start fails, so it cannot leak into later
		// tests.
		try {
			main = Start.main();
		} finally {
			System.clearProperty("location.lat");
			System.clearProperty("location.lng");
		}
		Ui.tap(main, "中餐厅");
		MerchantListActivity list = Start.follow(main, MerchantListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.lvMerchant);
		Ui.await(list, "附近", "(五道口店)");
		// The first row is the nearest store, which holds only while the list is sorted by
		// distance.
		assertTrue(Ui.texts(rows.getChildAt(0)).contains("(五道口店)"));
		Ui.tap(list.findViewById(R.id.rlSortOrder));
		Ui.tap(popup(), "默认");
		Ui.await(list, "默认");
		// The new order arrives after a reload, so the test waits for the first row to change.
		TestApi.idleUntil(() -> Ui.texts(rows.getChildAt(0)).contains("(国贸店)"));

		Ui.tap(list.findViewById(R.id.rlPaizi));
		Ui.tap(popup(), "西餐厅");
		Ui.await(list, "暂无门店", "西餐厅");
		// The list view itself is hidden while the empty notice shows.
		assertEquals(View.GONE, list.findViewById(R.id.lvMerchant).getVisibility());
	}
}
