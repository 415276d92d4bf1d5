/*
 * Finishes MerchantActivityNew when the bound view is clicked, which closes the merchant screen.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MerchantActivityNew;

public final class MerchantCloseClickListener implements
		View.OnClickListener {
	final MerchantActivityNew activity;
	public MerchantCloseClickListener (MerchantActivityNew aactivity){
		activity = aactivity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
