/*
 * Opens the job detail screen for a job row in a merchant's popup. It passes the job id stored as
 * that row's view tag, plus the id and title of the merchant currently selected on the map.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;

public final class MerchantJobClickListener
implements View.OnClickListener {
    final NearbyMerchantMapActivity activity;
    private final View jobView;

    public MerchantJobClickListener(NearbyMerchantMapActivity nearbyMerchantMapActivity, View view) {
        this.activity = nearbyMerchantMapActivity;
        this.jobView = view;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The tag must be a String or the cast throws. The merchant comes from the selected
        // position that MerchantMarkerClickListener sets, not from the row itself.
        bundle.putString("jobId", (String)this.jobView.getTag());
        bundle.putString("merchant_id", NearbyMerchantMapActivity.getResponse(this.activity).list.get(NearbyMerchantMapActivity.getSelectedPosition(this.activity)).merchant_id);
        bundle.putString("merchantTitle", NearbyMerchantMapActivity.getResponse(this.activity).list.get(NearbyMerchantMapActivity.getSelectedPosition(this.activity)).merchant_title);
        this.activity.openActivity(JobDetailActivityNew.class, bundle);
    }
}
