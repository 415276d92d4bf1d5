/*
 * Click listener that finishes the nearby-merchant map activity, returning to the screen below it
 * in the back stack.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.NearbyMerchantMapActivity;

public final class MerchantFinishClickListener
implements View.OnClickListener {
    final NearbyMerchantMapActivity activity;

    public MerchantFinishClickListener(NearbyMerchantMapActivity nearbyMerchantMapActivity) {
        this.activity = nearbyMerchantMapActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
