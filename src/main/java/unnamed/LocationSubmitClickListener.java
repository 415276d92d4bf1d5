/*
 * Submits the merchant's corrected location. If a point has been chosen on the map, it builds an
 * ordered parameter map and posts it, and the reply goes to the screen's handler. Otherwise it
 * asks the user to pick a location.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ResettingMerchantLocation;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.LinkedHashMap;

public final class LocationSubmitClickListener implements View.OnClickListener {
	final ResettingMerchantLocation location;
	public LocationSubmitClickListener(ResettingMerchantLocation location) {
		this.location = location;
	}

	public final void onClick(View v) {
		// The selected point only decides whether to send. The coordinates sent are the text
		// values stored by the single-tap map listener.
		if (ResettingMerchantLocation.getSelectedLatLng(location) != null) {
			LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
			params.put("merchant_id", ResettingMerchantLocation.getMerchantId(location));
			// The coordinates are tagged as Baidu map coordinates, matching the map SDK that
			// produced them.
			params.put("mapType", "baidu");
			params.put("lat", ResettingMerchantLocation.getLatitudeText(location));
			params.put("lng", ResettingMerchantLocation.getLongitudeText(location));
			// The street value is the address view's text with surrounding whitespace trimmed.
			params.put("steet", ResettingMerchantLocation.getAddressText(location).getText().toString().trim());
			CommonController.getInstance().post("http://api.jobs.example/User/updateError", params, location, ResettingMerchantLocation.getHandler(location),
					BaseBean.class);
		} else {
			MentionUtil.showToast(location, "请选择位置");
		}
	}
}
