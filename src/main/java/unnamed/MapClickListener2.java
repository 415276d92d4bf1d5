/*
 * Handles single taps on the Baidu map. The tapped point becomes the selected location and the
 * info label is refreshed. The coordinates are stored as text for submission, the marker moves to
 * the point, and a reverse geocode starts to look up its address. POI taps are left to other
 * handlers.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zenroro.xiaomei.ResettingMerchantLocation;

public final class MapClickListener2 implements BaiduMap.OnMapClickListener  {
	final ResettingMerchantLocation location;
	public MapClickListener2(ResettingMerchantLocation location) {
		this.location = location;
	}

	@Override
	public final void onMapClick(LatLng point) {
		ResettingMerchantLocation.setAddressLabel(location, "单击");
		ResettingMerchantLocation.setSelectedLatLng(location, point);
		ResettingMerchantLocation.updateInfoLabel(location);
		// Adding an empty string turns the double into its decimal text, so 39.915 becomes
		// "39.915". The submit listener sends this text as lat.
		ResettingMerchantLocation.setLatitudeText(location, point.latitude + "");
		ResettingMerchantLocation.setLongitudeText(location, point.longitude + "");
		// The selection was just set from point, so this check passes whenever point is non-null.
		if (ResettingMerchantLocation.getSelectedLatLng(location) != null) {
			ResettingMerchantLocation.moveMarkerTo(location, new LatLng(ResettingMerchantLocation.getSelectedLatLng(location).latitude,
					ResettingMerchantLocation.getSelectedLatLng(location).longitude));
			ResettingMerchantLocation.getGeoCoder(location).reverseGeoCode(
					new ReverseGeoCodeOption().location(new LatLng(ResettingMerchantLocation.getSelectedLatLng(location).latitude,
							ResettingMerchantLocation.getSelectedLatLng(location).longitude)));
		}
	}

	@Override
	public final boolean onMapPoiClick(MapPoi poi) {
		// Returning false tells the map this listener did not consume the POI tap.
		return false;
	}
}
