/*
 * Receives the nearby-merchant response message and stores it on the activity. When success is 1,
 * it clears the map, adds one draggable marker per merchant and installs the marker click
 * listener. MerchantMarkerClickListener later parses each marker's title to find its merchant.
 * With any other success value, the response is stored but the map is left unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.bean.NearbyMerchantResp;

public final class MerchantMapHandler
extends Handler {
    final NearbyMerchantMapActivity activity;

    public MerchantMapHandler(NearbyMerchantMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Stored before the success check, so a failed response still replaces the list that the
        // other map listeners read.
        NearbyMerchantMapActivity.setResponse(this.activity, (NearbyMerchantResp)message.obj);
        if (NearbyMerchantMapActivity.getResponse(this.activity).success == 1) {
            if (NearbyMerchantMapActivity.getBaiduMap(this.activity) != null) {
                try {
                    // Removes the previous overlays so markers do not pile up between reloads. If
                    // clearing throws, the whole update is abandoned.
                    NearbyMerchantMapActivity.getBaiduMap(this.activity).clear();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (NearbyMerchantMapActivity.getResponse(this.activity).list != null && NearbyMerchantMapActivity.getResponse(this.activity).list.size() > 0) {
                for (int i = 0; i < NearbyMerchantMapActivity.getResponse(this.activity).list.size(); ++i) {
                    // lat and lng arrive as strings and are parsed here; a non-numeric value
                    // throws and stops adding markers.
                    LatLng latLng = new LatLng(Double.parseDouble(NearbyMerchantMapActivity.getResponse(this.activity).list.get(i).lat), Double.parseDouble(NearbyMerchantMapActivity.getResponse(this.activity).list.get(i).lng));
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(this.activity.bdA).zIndex(9).draggable(true);
                    Marker marker = (Marker)NearbyMerchantMapActivity.getBaiduMap(this.activity).addOverlay(markerOptions);
                    // The marker title holds the merchant's index in the list
                    marker.setTitle(i + "");
                }
            }
            // A new listener is set on every successful response, replacing the previous one.
            NearbyMerchantMapActivity.getBaiduMap(this.activity).setOnMarkerClickListener(new MerchantMarkerClickListener(this));
        }
    }
}
