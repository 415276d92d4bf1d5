package com.zenroro.xiaomei.merchant;

import android.graphics.Point;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.*;
import com.zenroro.xiaomei.x.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTmpTest {
	@Test
	public void debug() throws Exception {
		System.setProperty("location.lat", "39.9080");
		System.setProperty("location.lng", "116.4580");
		MainActivity main = Start.main();
		Screen.tap(main, "地图");
		NearbyMerchantMapActivity nearby = Start.follow(main, NearbyMerchantMapActivity.class);
		for (int i = 0; i < 20; i++) TestApi.idle();
		MapView map = (MapView) nearby.findViewById(R.id.bmapView);
		java.lang.reflect.Field f = map.getMap().getClass().getDeclaredField("overlays");
		f.setAccessible(true);
		System.out.println("DBG size " + map.getWidth() + "x" + map.getHeight() + " target " + map.getMap().getMapStatus().target.latitude + "," + map.getMap().getMapStatus().target.longitude + " zoom " + map.getMap().getMapStatus().zoom + " overlays " + f.get(map.getMap()));
		Point p = map.getMap().getProjection().toScreenLocation(new LatLng(39.9087, 116.4600));
		System.out.println("DBG point " + p.x + "," + p.y);
		Screen.touch(map, p.x, p.y);
		System.out.println("DBG texts " + Screen.texts(map) + " child " + map.getChildCount());
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}
}
