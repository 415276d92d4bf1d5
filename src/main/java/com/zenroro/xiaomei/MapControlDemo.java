/*
 * Lets the user pick a point on a map. Location fixes arrive through onReceiveLocation and center
 * the map once, and geocoder replies arrive through the two OnGetGeoCoderResultListener methods.
 * The static methods let code outside the class read and write the shared fields selectedLatLng,
 * selectedAddress, currentCity and currentLocation. onDestroy shuts down the location client, the
 * geocoder and the map view in that order, then nulls mapView so that a late fix is ignored.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import unnamed.MapClickListener;
import unnamed.MapConfirmClickListener;
import unnamed.MapDoubleClickListener;
import unnamed.MapFinishClickListener;
import unnamed.MapLocateClickListener;
import unnamed.MapLongClickListener;
import unnamed.MapSearchClickListener;
import unnamed.MapStatusChangeListener;

/**
 * Map point picker: a tap, double tap or long press on the map, or an address searched in the
 * current city, chooses a point; the confirm button hands it back to the caller (result code 21,
 * extras "currentlat"/"currentlng"). The Map* listeners in unnamed/ do the work.
 */
public class MapControlDemo extends Activity implements OnGetGeoCoderResultListener, BDLocationListener {

    MapView mapView;
    BaiduMap baiduMap;
    LocationClient locationClient;
    private GeoCoder geoCoder;
    private TextView statusText;
    private TextView addressText;
    /**
     * Replaced on every fix; null until the first one arrives.
     */
    private BDLocation currentLocation;
    private String currentCity;
    /**
     * Null until a point is chosen; updateStatus shows its prompt while it is null.
     */
    private LatLng selectedLatLng;
    private String selectedAddress;
    /**
     * Cleared on the first fix, so only that fix recenters the map; later fixes only update
     * currentLocation and currentCity.
     */
    boolean firstLocate = true;
    /**
     * The marker image is loaded once, when the activity is constructed, and reused for every
     * marker.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.merchant_location_logo);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetting_merchant_location);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        findViewById(R.id.ivBack).setOnClickListener(new MapFinishClickListener(this));
        ((TextView) findViewById(R.id.tvTop)).setText("选择位置");
        addressText = (TextView) findViewById(R.id.tvLocation);
        statusText = (TextView) findViewById(R.id.state);

        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // The map starts at zoom level 16.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(new MapClickListener(this));
        baiduMap.setOnMapLongClickListener(new MapLongClickListener(this));
        baiduMap.setOnMapDoubleClickListener(new MapDoubleClickListener(this));
        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));

        findViewById(R.id.btnGeo).setOnClickListener(new MapSearchClickListener(this));
        findViewById(R.id.ivMylocation).setOnClickListener(new MapLocateClickListener(this));
        findViewById(R.id.btnConfirm).setOnClickListener(new MapConfirmClickListener(this));

        locationClient = new LocationClient(this);
        // The listener is registered before start so that the first fix reaches onReceiveLocation.
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Fixes come in bd09ll coordinates and are requested every 1000 ms, so onReceiveLocation
        // runs about once a second while the screen is alive.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onPause() {
        // The map view is told of pause and resume so it follows the screen's lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Fixes are stopped before the map goes away. mapView is then nulled, so a fix that still
        // arrives returns early at the null check in onReceiveLocation.
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
        geoCoder.destroy();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    // 记录当前位置和城市，首次定位时移动到该点
    @Override
    public void onReceiveLocation(BDLocation location) {
        // This check also covers the time after onDestroy, when mapView is null.
        if (location == null || mapView == null)
            return;
        currentLocation = location;
        currentCity = location.getCity();
        if (firstLocate) {
            firstLocate = false;
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On any failure, the previous selection and marker stay as they were.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // A found address becomes the selected point, but selectedAddress and the status line are
        // not updated here.
        selectedLatLng = result.getLocation();
        placeMarker(selectedLatLng);
        // %f prints six decimals, with latitude first.
        Toast.makeText(this, String.format("纬度：%f 经度：%f", selectedLatLng.latitude, selectedLatLng.longitude),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // Only the address label changes; selectedAddress is set through setSelectedAddress, not
        // here.
        addressText.setText(result.getAddress());
    }

    private void placeMarker(LatLng latLng) {
        // clear removes every overlay, so at most one marker is on the map at a time.
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(markerIcon).zIndex(9));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    // 在状态栏显示所选坐标和地图状态
    public static void updateStatus(MapControlDemo activity) {
        if (activity.statusText == null)
            return;
        // Longitude is printed before latitude, the reverse of the geocode toast, and a null
        // address prints as an empty prefix.
        String state = activity.selectedLatLng == null ? "点击、长按、双击地图以获取经纬度和地图状态"
                : String.format("%s,当前经度： %f 当前纬度：%f",
                activity.selectedAddress == null ? "" : activity.selectedAddress,
                activity.selectedLatLng.longitude, activity.selectedLatLng.latitude);
        MapStatus ms = activity.baiduMap.getMapStatus();
        // Zoom keeps one decimal, while rotate and overlook are cut to ints, e.g. "zoom=16.0
        // rotate=0 overlook=0".
        state += "\n" + String.format("zoom=%.1f rotate=%d overlook=%d", ms.zoom, (int) ms.rotate, (int) ms.overlook);
        activity.statusText.setText(state);
    }

    /**
     * Lets code outside the class reach the private placeMarker.
     */
    public static void placeMarkerFor(MapControlDemo activity, LatLng latLng) {
        activity.placeMarker(latLng);
    }

    public static void setSelectedAddress(MapControlDemo activity, String selectedAddress) {
        activity.selectedAddress = selectedAddress;
    }

    public static void setSelectedLatLng(MapControlDemo activity, LatLng selectedLatLng) {
        activity.selectedLatLng = selectedLatLng;
    }

    public static LatLng getSelectedLatLng(MapControlDemo activity) {
        return activity.selectedLatLng;
    }

    public static GeoCoder getGeoCoder(MapControlDemo activity) {
        return activity.geoCoder;
    }

    public static BDLocation getCurrentLocation(MapControlDemo activity) {
        return activity.currentLocation;
    }

    public static void setCurrentCity(MapControlDemo activity, String currentCity) {
        activity.currentCity = currentCity;
    }

    public static String getCurrentCity(MapControlDemo activity) {
        return activity.currentCity;
    }
}
