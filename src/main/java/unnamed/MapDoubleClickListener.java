/*
 * Handles a double tap the same way as a single tap, but with a double-tap label. The LatLng
 * becomes the selection, the status is refreshed, and a marker and a reverse geocode are requested
 * for the point.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zenroro.xiaomei.MapControlDemo;

public final class MapDoubleClickListener implements
		BaiduMap.OnMapDoubleClickListener {
	final MapControlDemo demo;
	public MapDoubleClickListener (MapControlDemo demo){
		this.demo=demo;
	}
	@Override
	public void onMapDoubleClick(LatLng latLng) {
		MapControlDemo.setSelectedAddress(demo, "双击");
		MapControlDemo.setSelectedLatLng(demo, latLng);
		MapControlDemo.updateStatus(demo);
		// The marker and the geocode option each get their own new LatLng, copied from the stored
		// selection.
		if (MapControlDemo.getSelectedLatLng(demo) != null) {
			MapControlDemo.placeMarkerFor(demo, new LatLng(MapControlDemo.getSelectedLatLng(demo).latitude, MapControlDemo.getSelectedLatLng(demo).longitude));
			MapControlDemo.getGeoCoder(demo).reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(MapControlDemo.getSelectedLatLng(demo).latitude, MapControlDemo.getSelectedLatLng(demo).longitude)));
		}
	}

}
