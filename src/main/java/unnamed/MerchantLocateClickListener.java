/*
 * Recenters the merchant map on each tap of the locate button, going back and forth between the
 * user's current location and the merchant's stored coordinates. A tap counter kept on the
 * activity chooses the target and is raised after every tap, whichever branch ran. If the merchant
 * has no usable coordinate string, the map falls back to the current location and shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.util.MentionUtil;

public final class MerchantLocateClickListener
implements View.OnClickListener {
    final NearbyMerchantMapActivity activity;

    public MerchantLocateClickListener(NearbyMerchantMapActivity nearbyMerchantMapActivity) {
        this.activity = nearbyMerchantMapActivity;
    }

    /**
     * locateTapCount counts clicks: 0, 1 and 2 give the current location, the merchant, then the
     * current location again.
     */
    @Override
    public final void onClick(View view) {
        // Alternates between the current location and the merchant's location
        if (NearbyMerchantMapActivity.getLocateTapCount(this.activity) % 2 == 0) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(NearbyMerchantMapActivity.getCurrentLocation(this.activity).latitude, NearbyMerchantMapActivity.getCurrentLocation(this.activity).longitude));
            NearbyMerchantMapActivity.getBaiduMap(this.activity).animateMapStatus(mapStatusUpdate);
        } else if (!TextUtils.isEmpty(NearbyMerchantMapActivity.getCoordinates(this.activity)) && NearbyMerchantMapActivity.getCoordinates(this.activity).length() > 5) {
            // Latitude must come first: "31.2,121.4" splits into latitude 31.2 and longitude
            // 121.4. Text without a comma yields one element, so reading index 1 throws.
            String[] coordinates = NearbyMerchantMapActivity.getCoordinates(this.activity).split(",");
            if (coordinates != null) {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1])));
                NearbyMerchantMapActivity.getBaiduMap(this.activity).animateMapStatus(mapStatusUpdate);
            }
        } else {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(NearbyMerchantMapActivity.getCurrentLocation(this.activity).latitude, NearbyMerchantMapActivity.getCurrentLocation(this.activity).longitude));
            NearbyMerchantMapActivity.getBaiduMap(this.activity).animateMapStatus(mapStatusUpdate);
            // On this odd tap the map still goes to the current location, and the counter below
            // still advances.
            MentionUtil.showToast(this.activity, "\u8be5\u5546\u5bb6\u5c1a\u672a\u8bbe\u7f6e\u5730\u56fe\u4f4d\u7f6e");
        }
        // The counter is raised after the move, so the next tap takes the other branch.
        NearbyMerchantMapActivity.setLocateTapCount(this.activity, 1 + NearbyMerchantMapActivity.getLocateTapCount(this.activity));
    }
}
