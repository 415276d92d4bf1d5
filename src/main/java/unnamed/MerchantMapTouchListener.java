/*
 * Sets the activity's auto-locate flag to true on any touch of the map.
 * MerchantMarkerClickListener sets the flag back to false when a marker is tapped.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;

public final class MerchantMapTouchListener
implements BaiduMap.OnMapTouchListener {
    final NearbyMerchantMapActivity activity;

    public MerchantMapTouchListener(NearbyMerchantMapActivity nearbyMerchantMapActivity) {
        this.activity = nearbyMerchantMapActivity;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        NearbyMerchantMapActivity.setAutoLocate(this.activity, true);
    }
}
