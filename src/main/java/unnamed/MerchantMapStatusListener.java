/*
 * Reloads nearby merchants when the user moves the map far enough. When a move ends, it measures
 * the distance from the last query point, held in the activity's lat and lng, to the new map
 * center. Beyond 500 meters it makes the new center the query point, writes it into the activity's
 * request map and posts the request, with the reply going to the activity's message handler. The
 * start and in-progress callbacks do nothing.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.bean.NearbyMerchantResp;
import com.zenroro.xiaomei.controller.CommonController;

public final class MerchantMapStatusListener
implements BaiduMap.OnMapStatusChangeListener {
    final NearbyMerchantMapActivity activity;

    public MerchantMapStatusListener(NearbyMerchantMapActivity nearbyMerchantMapActivity) {
        this.activity = nearbyMerchantMapActivity;
    }

    @Override
    public final void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public final void onMapStatusChangeFinish(MapStatus mapStatus) {
        // A zero latitude or longitude counts as having no query point yet, so the current center
        // is adopted. The distance below is then 0, and no request is sent.
        if (this.activity.lat == 0.0 || this.activity.lng == 0.0) {
            LatLng latLng = NearbyMerchantMapActivity.getMapView(this.activity).getMap().getMapStatus().target;
            this.activity.lat = latLng.latitude;
            this.activity.lng = latLng.longitude;
        }
        LatLng latLng = NearbyMerchantMapActivity.getMapView(this.activity).getMap().getMapStatus().target;
        // Example: a center 800 m from the stored point triggers a reload, but a 300 m pan does
        // not. Because the stored point only changes on a reload, several small pans add up until
        // one ends more than 500 m away.
        double distance = DistanceUtil.getDistance(new LatLng(this.activity.lat, this.activity.lng), latLng);
        System.out.println("DistanceUtil= " + distance);
        // Reload nearby merchants once the map center moved more than 500 meters
        if (distance > 500.0) {
            this.activity.lat = latLng.latitude;
            this.activity.lng = latLng.longitude;
            // The new coordinates overwrite earlier values in the activity's shared request map as
            // strings. Other entries already in that map are sent unchanged.
            this.activity.map.put("lat", latLng.latitude + "");
            this.activity.map.put("lng", latLng.longitude + "");
            CommonController.getInstance().post("http://api.app.example/User/GetNearMerchants", this.activity.map, this.activity, NearbyMerchantMapActivity.getMessageHandler(this.activity), NearbyMerchantResp.class);
        }
    }

    @Override
    public final void onMapStatusChangeStart(MapStatus mapStatus) {
    }
}
