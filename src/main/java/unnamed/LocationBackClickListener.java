/*
 * Closes the merchant-location screen when the back button is tapped, without sending any request.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ResettingMerchantLocation;

public final class LocationBackClickListener implements View.OnClickListener {
	final ResettingMerchantLocation location;
	public LocationBackClickListener(ResettingMerchantLocation location) {
		this.location = location;
	}

	public final void onClick(View view) {
		location.finish();
	}
}
