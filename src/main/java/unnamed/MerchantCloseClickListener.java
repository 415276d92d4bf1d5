package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MerchantActivity;

public final class MerchantCloseClickListener implements
		View.OnClickListener {
	final MerchantActivity activity;
	public MerchantCloseClickListener (MerchantActivity aactivity){
		activity = aactivity;
	}
	@Override
	public void onClick(View v) {
		// Closes the merchant screen, returning to the activity below it.
		activity.finish();
	}

}
