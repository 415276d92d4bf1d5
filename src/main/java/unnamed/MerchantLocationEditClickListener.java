/*
 * On click, copies the merchant id and street that the MerchantLocation screen holds into a Bundle
 * and opens ResettingMerchantLocation with it. The values are read at click time rather than at
 * construction, so they reflect the screen's current state.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.MerchantLocation;
import com.zenroro.xiaomei.ResettingMerchantLocation;

public final class MerchantLocationEditClickListener implements
		android.view.View.OnClickListener
{
	public MerchantLocationEditClickListener(MerchantLocation activity)
	{
		this.location = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Bundle bundle = new Bundle();
		bundle.putString("merchant_id",
				MerchantLocation.getMerchantId(this.location));
		bundle.putString("merchantStreet",
				MerchantLocation.getMerchantStreet(this.location));
		this.location.openActivity(ResettingMerchantLocation.class, bundle);
	}

	final MerchantLocation location;
}
