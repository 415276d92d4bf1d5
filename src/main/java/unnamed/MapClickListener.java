/*
 * Turns a single tap on the map into MapControlDemo's selected point. It records a fixed tap label
 * as the address, stores the LatLng and refreshes the status. It then places a marker at the point
 * and starts a reverse geocode for it. POI taps are not consumed.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zenroro.xiaomei.MapControlDemo;

public final class MapClickListener implements
		BaiduMap.OnMapClickListener {
	final MapControlDemo demo;
	public MapClickListener (MapControlDemo demo){
		this.demo=demo;
	}
	@Override
	public void onMapClick(LatLng latLng) {
		MapControlDemo.setSelectedAddress(demo, "单击");
		MapControlDemo.setSelectedLatLng(demo, latLng);
		MapControlDemo.updateStatus(demo);
		// The stored point is read back. If it is null, no marker is placed and no geocode request
		// is made.
		if (MapControlDemo.getSelectedLatLng(demo) != null) {
			MapControlDemo.placeMarkerFor(demo, new LatLng(MapControlDemo.getSelectedLatLng(demo).latitude, MapControlDemo.getSelectedLatLng(demo).longitude));
			MapControlDemo.getGeoCoder(demo).reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(MapControlDemo.getSelectedLatLng(demo).latitude, MapControlDemo.getSelectedLatLng(demo).longitude)));
		}
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false leaves the POI tap unhandled by this listener.
		return false;
	}

}
