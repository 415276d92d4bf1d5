/*
 * Click listener that opens the search screen from the merchant map through the activity's
 * openActivity helper, passing no bundle.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.SeekActivity;

public final class MerchantSeekClickListener
implements View.OnClickListener {
    final NearbyMerchantMapActivity activity;

    public MerchantSeekClickListener(NearbyMerchantMapActivity nearbyMerchantMapActivity) {
        this.activity = nearbyMerchantMapActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openActivity(SeekActivity.class);
    }
}
