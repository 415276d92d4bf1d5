/*
 * On a long press, records a long-press label and the pressed LatLng as the selection and
 * refreshes the status. Unlike a tap, it places no marker and starts no reverse geocode.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.MapControlDemo;

public final class MapLongClickListener implements
		BaiduMap.OnMapLongClickListener {
	final MapControlDemo demo;
	public MapLongClickListener (MapControlDemo demo){
		this.demo =demo;
	}
	@Override
	public void onMapLongClick(LatLng latLng) {
		MapControlDemo.setSelectedAddress(demo, "长按");
		MapControlDemo.setSelectedLatLng(demo, latLng);
		MapControlDemo.updateStatus(demo);
	}

}
