/*
 * Moves the map marker to the most recently obtained device location when the locate button is
 * tapped. It copies that location's latitude and longitude into a Baidu LatLng.
 */
package unnamed;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.ResettingMerchantLocation;

public final class LocateClickListener implements View.OnClickListener {
	final ResettingMerchantLocation location;
	public LocateClickListener(ResettingMerchantLocation location) {
		this.location = location;
	}

	@Override
	public final void onClick(View view) {
		// getLastLocation must return non-null by the time of a tap, or this throws.
		ResettingMerchantLocation.moveMarkerTo(location, new LatLng(ResettingMerchantLocation.getLastLocation(location).getLatitude(), ResettingMerchantLocation.getLastLocation(location).getLongitude()));
	}
}
