/*
 * Keeps the info label current while the map view moves. The label is refreshed when a pan or zoom
 * starts, on each change in between and when it finishes. All three callbacks do the same work.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.zenroro.xiaomei.ResettingMerchantLocation;

public final class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final ResettingMerchantLocation location;
	public MapStatusListener(ResettingMerchantLocation location) {
		this.location = location;
	}

	public final void onMapStatusChangeStart(MapStatus mapstatus) {
		ResettingMerchantLocation.updateInfoLabel(location);
	}
	public final void onMapStatusChangeFinish(MapStatus mapstatus) {
		ResettingMerchantLocation.updateInfoLabel(location);
	}
	public final void onMapStatusChange(MapStatus mapstatus) {
		ResettingMerchantLocation.updateInfoLabel(location);
	}
}
