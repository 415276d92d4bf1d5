/*
 * Handles a tap on a merchant marker. It inflates the popup layout and reads the merchant index
 * from the marker title. It fills in that merchant's name and job list, shows the popup as an info
 * window just above the marker and animates the map to the merchant. The activity reached through
 * the handler holds the state updated here: the selected position, the job list layout and the
 * info window. The selected position is what MerchantJobClickListener later reads.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.x.R;

final class MerchantMarkerClickListener
implements BaiduMap.OnMarkerClickListener {
    final MerchantMapHandler handler;

    MerchantMarkerClickListener(MerchantMapHandler merchantMapHandler) {
        this.handler = merchantMapHandler;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        View view = this.handler.activity.getLayoutInflater().inflate(R.layout.merchant_map_popuwindow, null);
        // The job list container is handed to the activity before populateJobList is called below
        // for this merchant.
        NearbyMerchantMapActivity.setJobListLayout(this.handler.activity, (LinearLayout) view.findViewById(R.id.llJobRoot));
        LatLng latLng = marker.getPosition();
        // Show the info window 100 pixels above the marker
        Point point = NearbyMerchantMapActivity.getBaiduMap(this.handler.activity).getProjection().toScreenLocation(latLng);
        // Screen y grows downward, so subtracting 100 moves the point up. Example: a marker at
        // screen (540, 900) anchors the window at (540, 800), which is then converted back to a
        // map position.
        point.y = point.y - 100;
        LatLng infoWindowPosition = NearbyMerchantMapActivity.getBaiduMap(this.handler.activity).getProjection().fromScreenLocation(point);
        String title = marker.getTitle();
        // The title is the list index that MerchantMapHandler wrote; a title that is not a number
        // throws here.
        NearbyMerchantMapActivity.setSelectedPosition(this.handler.activity, Integer.parseInt(title));
        ((TextView) view.findViewById(R.id.tvMerchantName)).setText(new StringBuilder(String.valueOf(NearbyMerchantMapActivity.getResponse(this.handler.activity).list.get(NearbyMerchantMapActivity.getSelectedPosition(this.handler.activity)).company_title)).append("(").append(NearbyMerchantMapActivity.getResponse(this.handler.activity).list.get(NearbyMerchantMapActivity.getSelectedPosition(this.handler.activity)).merchant_title).append(")").toString());
        NearbyMerchantMapActivity.populateJobList(this.handler.activity, NearbyMerchantMapActivity.getResponse(this.handler.activity).list.get(NearbyMerchantMapActivity.getSelectedPosition(this.handler.activity)).joblist);
        // The camera targets the merchant's stored lat and lng, while the window uses the marker's
        // shifted position.
        LatLng target = new LatLng(Double.parseDouble(NearbyMerchantMapActivity.getResponse(this.handler.activity).list.get(NearbyMerchantMapActivity.getSelectedPosition(this.handler.activity)).lat), Double.parseDouble(NearbyMerchantMapActivity.getResponse(this.handler.activity).list.get(NearbyMerchantMapActivity.getSelectedPosition(this.handler.activity)).lng));
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(target);
        // The window's y offset is 0 because the 100 px lift is already in its position.
        NearbyMerchantMapActivity.setInfoWindow(this.handler.activity, new InfoWindow(view, infoWindowPosition, 0));
        NearbyMerchantMapActivity.getBaiduMap(this.handler.activity).showInfoWindow(NearbyMerchantMapActivity.getInfoWindow(this.handler.activity));
        NearbyMerchantMapActivity.getBaiduMap(this.handler.activity).animateMapStatus(mapStatusUpdate);
        NearbyMerchantMapActivity.setAutoLocate(this.handler.activity, false);
        return false;
    }
}
