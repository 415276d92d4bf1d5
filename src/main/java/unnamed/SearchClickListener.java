/*
 * Looks up a typed store address on the map. It sets the city to Beijing when none is set, then
 * reads and trims the address input. If the address is non-empty it hides the keyboard, starts a
 * forward geocode for that city and address, and copies the address into the street text that
 * submit sends. An empty input shows a prompt instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.zenroro.xiaomei.ResettingMerchantLocation;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;

public final class SearchClickListener implements View.OnClickListener {
	final ResettingMerchantLocation location;
	public SearchClickListener(ResettingMerchantLocation location) {
		this.location = location;
	}

	@Override
	public final void onClick(View view) {
		if (TextUtils.isEmpty(ResettingMerchantLocation.getCity(location))) {
			// The default is stored on the screen, so later searches keep it until something else
			// sets the city.
			ResettingMerchantLocation.setCity(location, "北京");
		}
		ResettingMerchantLocation.setDistrict(location, ResettingMerchantLocation.getAddressInput(location).getText().toString().trim());
		if (!TextUtils.isEmpty(ResettingMerchantLocation.getDistrict(location))) {
			KeyBoardUtil.hideKeyBoard(location);
			ResettingMerchantLocation.getGeoCoder(location).geocode(new GeoCodeOption().city(ResettingMerchantLocation.getCity(location)).address(ResettingMerchantLocation.getDistrict(location)));
			ResettingMerchantLocation.getAddressText(location).setText(ResettingMerchantLocation.getDistrict(location));
		} else {
			MentionUtil.showToast(location, "请输入门店地址");
		}
	}
}
