/*
 * Checks that an admin account can move a store's map position. With a fixed device position in
 * system properties, the test logs in from the account tab and opens a job's store location. It
 * taps 纠错, touches a point on the map and submits, then reopens the location and waits for the map
 * centre to reach the touched point. The properties are cleared after each test, so later tests
 * start without a position.
 */
package com.zenroro.xiaomei.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.widget.EditText;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.MerchantLocation;
import com.zenroro.xiaomei.ResettingMerchantLocation;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreLocationTest {

	@After
	public void forgetPosition() {
		// Clears every key this test sets, the three region names as well as the coordinates.
		for (String key : new String[] {"lat", "lng", "province", "city", "district"}) {
			System.clearProperty("location." + key);
		}
	}

	/** The job's 地图: the store's location screen, centred on the store once the fix came. */
	private static MerchantLocation storeLocation(JobDetailActivityNewFrist detail) throws Exception {
		// The wait confirms only the title; callers wait for the map centre themselves.
		Ui.tap(detail, "地图");
		final MerchantLocation location = Start.follow(detail, MerchantLocation.class);
		Ui.await(location, "商家位置");
		return location;
	}

	/**
	 * An admin (13900139000) opens a store's location from a job, taps 纠错, taps the store's
	 * real place on the map and sends it; the store's location then shows the new place.
	 */
	@Test
	public void adminCorrectsTheStorePosition() throws Exception {
		// The device position and its region names, read through system properties, are set before
		// Start.main() starts the app.
		System.setProperty("location.lat", "39.9930");
		System.setProperty("location.lng", "116.3370");
		System.setProperty("location.province", "北京市");
		System.setProperty("location.city", "北京市");
		System.setProperty("location.district", "海淀区");
		MainActivity main = Start.main();
		// The third bottom item holds the login button; after the login and the back step, the
		// first bottom item returns to the Jobs tab.
		Ui.tap(main.findViewById(R.id.bottomItemCurrentBg3));
		Ui.tap(main.findViewById(R.id.btnLogin));
		Start.logIn(Start.follow(main, CheckCodeLoginActivity.class), "13900139000", Start.PASSWORD);
		Start.back(main);
		Ui.tap(main.findViewById(R.id.bottomItemCurrentBg1));
		Ui.tap(main, "味香园餐厅");
		MerchantActivityNew brand = Start.follow(main, MerchantActivityNew.class);

		MerchantLocation location = storeLocation(EvaluateTest.wudaokouWaiter(brand));
		Ui.tap(location, "纠错");
		ResettingMerchantLocation reset = Start.follow(location, ResettingMerchantLocation.class);
		Ui.await(reset, "设置地图位置", "提交");
		// The address field starts out with the store's seeded address.
		assertEquals("海淀区成府路28号", ((EditText) reset.findViewById(R.id.geocodekey)).getText().toString());
		final MapView map = (MapView) reset.findViewById(R.id.bmapView);
		// Waits until the map is centred on the device longitude set above, so the projection
		// below works on a map that has stopped moving.
		TestApi.idleUntil(() -> Math.abs(map.getMap().getMapStatus().target.longitude - 116.3370) < 1e-6);
		// A point 40 px right of the centre and 30 px above it; its coordinates come from the same
		// projection before the touch, so the final check compares against exactly what the map
		// maps that point to.
		Point place = new Point(map.getWidth() / 2 + 40, map.getHeight() / 2 - 30);
		LatLng picked = map.getMap().getProjection().fromScreenLocation(place);
		Screen.touch(map, place.x, place.y);
		// The region text appears once the touch has been handled.
		Ui.await(reset, "北京市海淀区");
		Ui.tap(reset.findViewById(R.id.btnConfirm));
		Ui.awaitToast("提交成功");
		assertTrue(reset.isFinishing());

		// wudaokouWaiter needs the brand page in front, hence the back step.
		Start.back(brand);
		final MapView moved = (MapView) storeLocation(EvaluateTest.wudaokouWaiter(brand)).findViewById(R.id.bmapView);
		// Both coordinates must agree within 1e-6 degrees.
		TestApi.idleUntil(() -> Math.abs(moved.getMap().getMapStatus().target.latitude - picked.latitude) < 1e-6
				&& Math.abs(moved.getMap().getMapStatus().target.longitude - picked.longitude) < 1e-6);
	}
}
