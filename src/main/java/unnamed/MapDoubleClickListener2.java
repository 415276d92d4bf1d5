/*
 * Handles double taps on the map much like a single tap. It selects the point, refreshes the info
 * label, moves the marker and starts a reverse geocode. Unlike the tap listener it does not update
 * the latitude and longitude text. A submit after a double tap therefore sends whatever coordinate
 * text was stored before.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zenroro.xiaomei.ResettingMerchantLocation;

public final class MapDoubleClickListener2 implements BaiduMap.OnMapDoubleClickListener {
	final ResettingMerchantLocation location;
	public MapDoubleClickListener2(ResettingMerchantLocation location) {
		this.location = location;
	}

	public final void onMapDoubleClick(LatLng point) {
		ResettingMerchantLocation.setAddressLabel(location, "双击");
		ResettingMerchantLocation.setSelectedLatLng(location, point);
		ResettingMerchantLocation.updateInfoLabel(location);
		if (ResettingMerchantLocation.getSelectedLatLng(location) != null) {
			ResettingMerchantLocation.moveMarkerTo(location, new LatLng(ResettingMerchantLocation.getSelectedLatLng(location).latitude,
					ResettingMerchantLocation.getSelectedLatLng(location).longitude));
			// The reverse geocode only starts the lookup here; its result is not handled in this
			// listener.
			ResettingMerchantLocation.getGeoCoder(location).reverseGeoCode(
					new ReverseGeoCodeOption().location(new LatLng(ResettingMerchantLocation.getSelectedLatLng(location).latitude,
							ResettingMerchantLocation.getSelectedLatLng(location).longitude)));
		}
	}
}
