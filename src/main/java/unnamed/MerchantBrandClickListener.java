/*
 * Opens MerchantDetailActivity for the brand of the loaded enterprise info, passing its brand_id
 * as the "brandId" extra. The enterprise info and its brand info must already be set, as
 * MerchantInfoHandler does.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.MerchantDetailActivity;

public final class MerchantBrandClickListener implements
		View.OnClickListener {
	final MerchantActivityNew activity;
	public MerchantBrandClickListener (MerchantActivityNew aactivity){
		activity = aactivity;
	}
	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putString("brandId", MerchantActivityNew.getEnterpriseInfo(activity).list.brandInfo.brand_id);
		activity.openActivity(MerchantDetailActivity.class, extras);
	}

}
