/*
 * Handles long presses on the map by recording the pressed point as the selection and refreshing
 * the info label. It does not move the marker, geocode or update the coordinate text used on
 * submit.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.ResettingMerchantLocation;

public final class MapLongClickListener2 implements BaiduMap.OnMapLongClickListener  {
	final ResettingMerchantLocation location;
	public MapLongClickListener2(ResettingMerchantLocation location) {
		this.location = location;
	}

	@Override 
	public final void onMapLongClick(LatLng point) {
		ResettingMerchantLocation.setAddressLabel(location, "长按");
		ResettingMerchantLocation.setSelectedLatLng(location, point);
		ResettingMerchantLocation.updateInfoLabel(location);
	}
}
