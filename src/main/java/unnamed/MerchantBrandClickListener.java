package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.MerchantActivity;
import com.zenroro.xiaomei.MerchantDetailActivity;

public final class MerchantBrandClickListener implements
		View.OnClickListener {
	final MerchantActivity activity;
	public MerchantBrandClickListener (MerchantActivity aactivity){
		activity = aactivity;
	}
	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		// The enterprise info must already be loaded. Its brand id is passed to
		// MerchantDetailActivity under "brandId".
		extras.putString("brandId", MerchantActivity.getEnterpriseInfo(activity).list.brandInfo.brand_id);
		activity.openActivity(MerchantDetailActivity.class, extras);
	}

}
