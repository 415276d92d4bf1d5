package com.zenroro.xiaomei.merchant;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearbyMapTest {

	/** 味香园餐厅(国贸店) as the seed places it. */
	private static final LatLng GUOMAO = new LatLng(39.9087, 116.4600);

	@After
	public void forgetPosition() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	/** Taps the store's marker, once on the screen, until its popup shows (markers come later). */
	private static void tapMarker(final MapView map) throws Exception {
		TestApi.idleUntil(() -> {
			Point p = map.getMap().getProjection().toScreenLocation(GUOMAO);
			if (p.x < 0 || p.x >= map.getWidth() || p.y < 0 || p.y >= map.getHeight()) {
				return false; // not on the screen (yet)
			}
			Screen.touch(map, p.x, p.y);
			return Ui.find(map, "味香园餐厅(国贸店)") != null;
		});
	}

	/**
	 * Jobs tab -> 地图, 200 m from a store: its marker opens a popup with its jobs; dragging the map
	 * about 900 m asks for the stores there again (the popup closes with the old markers); the
	 * locate button brings the map back; a job of the popup opens its detail.
	 */
	@Test
	public void storesNearThePositionShowAsMarkersWithTheirJobs() throws Exception {
		System.setProperty("location.lat", "39.9080");
		System.setProperty("location.lng", "116.4580");
		MainActivity main = Start.main();
		Ui.tap(main, "地图");
		NearbyMerchantMapActivity nearby = Start.follow(main, NearbyMerchantMapActivity.class);
		Ui.await(nearby, "附近工作", "搜索");
		MapView map = (MapView) nearby.findViewById(R.id.bmapView);
		tapMarker(map);
		Ui.await(map, "味香园餐厅(国贸店)", "服务员", "4500~6000元", "厨师", "7000~9000元", "收银员");

		Screen.drag(map, 10, map.getHeight() - 20, 500, 0);
		TestApi.idleUntil(() -> Ui.find(map, "味香园餐厅(国贸店)") == null);
		Ui.tap(nearby.findViewById(R.id.ivMylocation));
		TestApi.idleUntil(() -> nearby.findViewById(R.id.loading).getVisibility() == View.GONE);
		tapMarker(map);

		Ui.tap(map, "厨师");
		JobDetailActivityNewFrist detail = Start.follow(nearby, JobDetailActivityNewFrist.class);
		assertEquals("5", detail.getIntent().getStringExtra("jobId"));
		assertEquals("2", detail.getIntent().getStringExtra("merchant_id"));
	}
}
