/*
 * Tests the city picker reached from the Jobs tab's city button. openCities opens the picker and
 * idles until the list has rows past its headers. rows reads the last text of each non-header row
 * from views the adapter builds fresh, type sets the filter box and idles, and touchLetter presses
 * and releases the side bar at a letter. The tests check the located city, the hot grid and the
 * full list, letter jumps and filtering. They also check that choosing from the list, the hot grid
 * or the located button stores the city name and id and reloads the Jobs tab, and that header
 * blanks choose nothing.
 */
package com.zenroro.xiaomei.city;

import static com.zenroro.xiaomei.Ui.await;
import static com.zenroro.xiaomei.Ui.text;
import static com.zenroro.xiaomei.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

	/**
	 * The full city list in the order the picker shows it; it is used both to compare rows and to
	 * find a city's adapter position.
	 */
	private static final List<String> ALL = Arrays.asList("北京", "长沙", "成都", "重庆", "大连", "广州", "杭州",
			"南京", "青岛", "上海", "深圳", "苏州", "天津", "武汉", "厦门", "西安");

	@Test
	public void listsLocatedHotAndAllCitiesALetterJumpsTypingFilters() throws Exception {
		CityActivity city = openCities(Start.main());
		assertEquals("北京", text(city.findViewById(R.id.btnLocationCityName)));
		assertEquals(Arrays.asList("北京", "成都", "广州", "杭州", "上海", "深圳"), texts(city.findViewById(R.id.gvHot)));
		ListView list = (ListView) city.findViewById(R.id.lvCityList);
		assertEquals(ALL, rows(list));

		touchLetter(city, "N");
		// After the jump, the first visible child is the first N row, showing its section letter
		// and the city.
		assertEquals(Arrays.asList("N", "南京"), texts(list.getChildAt(0)));

		type(city, "s");
		assertEquals(Arrays.asList("上海", "深圳", "苏州"), rows(list));
		// While a filter is typed, the located-city and hot-grid header rows are removed.
		assertEquals(0, list.getHeaderViewsCount());
		type(city, "州");
		assertEquals(Arrays.asList("广州", "杭州", "苏州"), rows(list));
	}

	@Test
	public void choosingACityStoresItAndTheJobsTabReloadsForIt() throws Exception {
		MainActivity main = Start.main();
		View tab = jobsTab(main);
		// Waits for a listing of the default city, so the tab has loaded before the change and
		// that listing's absence later shows a reload.
		await(tab, "锦程酒店");
		CityActivity city = openCities(main);
		ListView list = (ListView) city.findViewById(R.id.lvCityList);
		// Adapter positions count the headers first: with 2 headers and Shanghai at index 9 in
		// ALL, at is 11.
		int at = list.getHeaderViewsCount() + ALL.indexOf("上海");
		list.performItemClick(null, at, list.getItemIdAtPosition(at));
		assertTrue(city.isFinishing());
		// Hands the finished picker's result to main before the tab is checked.
		Start.result(main, city);

		assertEquals("上海", text(tab.findViewById(R.id.tvLeft)));
		assertEquals("上海", SharedPreferenceUtil.getInfoString(main, "selectCityName"));
		assertEquals("310100", SharedPreferenceUtil.getInfoString(main, "selectCityId"));
		await(tab, "丝语美发");
		await(tab, "鲜丰便利(徐家汇店)");
		assertFalse(texts(tab).contains("锦程酒店"));
	}

	@Test
	public void theHotGridAndTheLocatedCityChooseTooTheServerGivesTheLocatedCitysId() throws Exception {
		MainActivity main = Start.main();
		View tab = jobsTab(main);
		CityActivity city = openCities(main);
		ViewGroup grid = (ViewGroup) city.findViewById(R.id.gvHot);
		((AdapterView<?>) grid).performItemClick(grid.getChildAt(5), 5, 5);
		Start.result(main, city);
		assertEquals("深圳", text(tab.findViewById(R.id.tvLeft)));
		assertEquals("440300", SharedPreferenceUtil.getInfoString(main, "selectCityId"));
		await(tab, "速达快递");

		city = openCities(main);
		// The located-city button is a choice too, and the server's id for it here is 110100.
		city.findViewById(R.id.btnLocationCityName).performClick();
		Start.result(main, city);
		assertEquals("北京", text(tab.findViewById(R.id.tvLeft)));
		await(tab, "锦程酒店");
		assertEquals("110100", SharedPreferenceUtil.getInfoString(main, "selectCityId"));
	}

	@Test
	public void tappingTheBlankOfTheLocatedOrHotRowChoosesNothing() throws Exception {
		CityActivity city = openCities(Start.main());
		ListView list = (ListView) city.findViewById(R.id.lvCityList);
		// the two header rows, tapped beside the located-city button and the hot grid
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		assertFalse(city.isFinishing());
		assertEquals(ALL, rows(list));
	}

	@Test
	public void aSearchWithNoMatchShowsAnEmptyListAndClearingItBringsAllBack() throws Exception {
		CityActivity city = openCities(Start.main());
		ListView list = (ListView) city.findViewById(R.id.lvCityList);
		type(city, "拉萨");
		assertEquals(0, list.getCount());
		// With no match, neither adapter items nor child views remain, not even the headers.
		assertEquals(0, list.getChildCount());
		type(city, "xyz");
		assertEquals(0, list.getCount());
		assertFalse(city.isFinishing());

		type(city, "");
		// Clearing the filter brings both header rows back.
		assertEquals(2, list.getHeaderViewsCount());
		assertEquals(ALL, rows(list));
	}

	/** The Jobs tab's city button opens the city list; waits until its rows have come. */
	private static CityActivity openCities(MainActivity main) throws Exception {
		jobsTab(main).findViewById(R.id.tvLeft).performClick();
		CityActivity city = Start.follow(main, CityActivity.class);
		final ListView list = (ListView) city.findViewById(R.id.lvCityList);
		// City rows load asynchronously; a count above the header count means at least one city
		// row has arrived.
		TestApi.idleUntil(() -> list.getCount() > list.getHeaderViewsCount());
		return city;
	}

	private static View jobsTab(MainActivity main) {
		// The Jobs tab is the fragment tagged "two"; its view holds the city button tvLeft and the
		// job rows.
		return main.getSupportFragmentManager().findFragmentByTag("two").getView();
	}

	private static void type(CityActivity city, String s) {
		((EditText) city.findViewById(R.id.filter_edit)).setText(s);
		TestApi.idle();
	}

	/** Puts a finger on the side bar at the letter and lifts it. */
	private static void touchLetter(CityActivity city, String letter) {
		View bar = city.findViewById(R.id.Sidebar);
		// The bar is split into 27 equal slots for A to Z and #, and y is a slot's middle; for
		// example N has index 13, so y = 13.5 × height / 27.
		float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) * bar.getHeight() / 27;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		// While the finger is down, the overlay view shows the touched letter.
		assertEquals(letter, text(city.findViewById(R.id.dialog)));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
		TestApi.idle();
	}

	/** The city names of the list's rows, headers left out. */
	private static List<String> rows(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
			// getView with no convert view builds each row from the adapter, so rows beyond the
			// screen are read too, not only laid-out children.
			View row = list.getAdapter().getView(i, null, list);
			List<String> t = texts(row);
			// The city name is a row's last text; a row may start with its section letter.
			names.add(t.get(t.size() - 1));
		}
		return names;
	}
}
