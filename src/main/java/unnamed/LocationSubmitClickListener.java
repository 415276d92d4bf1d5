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

	public final void onClick(View paramView) {
		if (ResettingMerchantLocation.getSelectedLatLng(location) != null) {
			LinkedHashMap<String, String> localLinkedHashMap = new LinkedHashMap<String, String>();
			localLinkedHashMap.put("merchant_id", ResettingMerchantLocation.getMerchantId(location));
			localLinkedHashMap.put("mapType", "baidu");
			localLinkedHashMap.put("lat", ResettingMerchantLocation.getLatitudeText(location));
			localLinkedHashMap.put("lng", ResettingMerchantLocation.getLongitudeText(location));
			localLinkedHashMap.put("steet", ResettingMerchantLocation.getAddressText(location).getText().toString().trim());
			CommonController.getInstance().post("http://api.jobs.example/User/updateError", localLinkedHashMap, location, ResettingMerchantLocation.getHandler(location),
					BaseBean.class);
		} else {
			MentionUtil.showToast(location, "请选择位置");
		}
	}
}
