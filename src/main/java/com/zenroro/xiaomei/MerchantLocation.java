/*
 * Shows a merchant's stored position on a Baidu map alongside the device's own position. Intent
 * extras supply the merchant data, and init builds the views and starts a location client that
 * sends a fix every second to MyLocationListenner. The first fix centres the map once: on the
 * merchant's parsed coordinates with a marker placed by showMerchantMarker, or on the device when
 * no usable address is stored. onCreate also posts an admin check for the saved phone number. The
 * static accessors let the listener and handler classes outside this package read and change the
 * activity's private state.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import unnamed.MerchantLocationBackClickListener;
import unnamed.MerchantLocationEditClickListener;
import unnamed.MerchantLocationHandler;
import unnamed.MerchantLocationLocateClickListener;
import unnamed.MerchantLocationMarkerClickListener;

public class MerchantLocation extends BaseActivity {

    private TextView correctView;
    private TextView titleView;
    private TextView hintView;
    private ImageView backButton;
    MapView mapView;
    BaiduMap baiduMap;
    LocationClient locationClient;
    LatLng currentLatLng;
    String currentAddress;
    TextView infoView;
    BDLocation lastLocation;

    private String merchantName;
    private String merchantId;
    private String merchantStreet ;
    private InfoWindow infoWindow;

    Marker merchantMarker;

    /**
     * Created once per activity and reused for every merchant marker that showMerchantMarker
     * places.
     */
    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.merchant_location_logo);
    /**
     * Holds this activity and is registered with the location client in init, so it gets every fix
     * until onDestroy stops the client.
     */
    public MyLocationListenner myListener = new MyLocationListenner(this);
    /**
     * Stays true until a fix has centred the map; after that, fixes only move the my-location dot
     * and update currentLatLng.
     */
    boolean firstFix = true;
    /**
     * Only read and written through getClickCount and setClickCount.
     */
    private int clickCount=0;

    private String merchantAddress;
    /**
     * Receives the checkAdmin response that onCreate posts.
     */
    private Handler checkAdminHandler = new MerchantLocationHandler(this);

    /**
     * These static accessors take the activity explicitly, so listener and handler classes in
     * another package can reach otherwise private fields.
     */
    public static TextView getCorrectView(MerchantLocation activity) {
        return activity.correctView;
    }

    public static BaiduMap getBaiduMap(MerchantLocation activity) {
        return activity.baiduMap;
    }

    public static LatLng getCurrentLatLng(MerchantLocation activity) {
        return activity.currentLatLng;
    }

    public static String getMerchantAddress(MerchantLocation activity) {
        return activity.merchantAddress;
    }

    public static String getMerchantStreet(MerchantLocation activity) {
        return activity.merchantStreet;
    }

    public static String getMerchantName(MerchantLocation activity) {
        return activity.merchantName;
    }

    public static String getMerchantId(MerchantLocation activity) {
        return activity.merchantId;
    }

    public static Marker getMerchantMarker(MerchantLocation activity) {
        return activity.merchantMarker;
    }

    public static void setInfoWindow(MerchantLocation activity, InfoWindow window) {
        activity.infoWindow = window;
    }

    public static InfoWindow getInfoWindow(MerchantLocation activity) {
        return activity.infoWindow;
    }

    public static void setClickCount(MerchantLocation activity, int count) {
        activity.clickCount = count;
    }

    public static int getClickCount(MerchantLocation activity) {
        return activity.clickCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives null; merchantAddress is expected as "latitude,longitude" text and
        // is parsed in MyLocationListenner.
        merchantAddress = getIntent().getStringExtra("merchantAddress");
        merchantName = getIntent().getStringExtra("merchantName");
        merchantId = getIntent().getStringExtra("merchant_id");
        merchantStreet = getIntent().getStringExtra("merchantStreet");

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("mobile", SharedPreferenceUtil.getInfoString(this, "user_phone"));
        // Sends the stored user phone as "mobile" without a progress dialog; the reply is parsed
        // as BaseBean and handed to checkAdminHandler.
        CommonController.getInstance().postNoProgressDialog("http://api.app.example/User/checkAdmin", params, this, checkAdminHandler, BaseBean.class);

        // baiduMap is assigned only in init, so init must already have run when this line
        // executes.
        baiduMap.setOnMarkerClickListener(new MerchantLocationMarkerClickListener(this));
    }

    // 在提示栏中显示当前经纬度和地图状态
    static void updateMapState(MerchantLocation activity) {
        // infoView is null until init finds the tips view, and nothing is shown before then.
        if (activity.infoView != null) {

            // Before any fix, a usage hint is shown. Otherwise the address, if any, is followed by
            // a comma, e.g. "Street,当前经度： 116.400000 当前纬度：39.900000".
            String s = activity.currentLatLng == null ? "点击、长按、双击地图以获取经纬度和地图状态"
                    : String.format("%s当前经度： %f 当前纬度：%f",
                    TextUtils.isEmpty(activity.currentAddress) ? "" : activity.currentAddress + ",",
                    activity.currentLatLng.longitude, activity.currentLatLng.latitude);
            s += "\n";
            MapStatus ms = activity.baiduMap.getMapStatus();
            // Rotation and overlook are cut to ints, so zoom 16 with no tilt reads "zoom=16.0
            // rotate=0 overlook=0".
            s += String.format("zoom=%.1f rotate=%d overlook=%d",
                    ms.zoom, (int) ms.rotate, (int) ms.overlook);
            activity.infoView.setText(s);
        }
    }

    @Override
    protected void onPause() {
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

        // The client is stopped first so that no new fix arrives while the map is being torn down.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // Clearing mapView makes onReceiveLocation ignore any fix delivered after destruction.
        mapView = null;

        super.onDestroy();
    }

    // 在商家位置放置标记并移动地图
    static void showMerchantMarker(MerchantLocation activity, LatLng matchantLatLng) {
        if (matchantLatLng != null) {
            OverlayOptions merchantLocationMarker = new MarkerOptions()
                    .position(matchantLatLng)
                    .icon(activity.icon)
                    .zIndex(9);
            // Removes every overlay first, so at most one merchant marker is ever on the map.
            activity.baiduMap.clear();
            // Kept so getMerchantMarker can hand it to the marker click listener.
            activity.merchantMarker = (Marker) activity.baiduMap.addOverlay(merchantLocationMarker);
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLng(matchantLatLng);
            activity.baiduMap.animateMapStatus(u);

        } else {
            // Reached when no merchant position could be built.
            Toast.makeText(activity, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.merchant_location);
    }

    @Override
    public void init() {

        backButton = (ImageView)findViewById(R.id.iv_head_back) ;
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new MerchantLocationBackClickListener(this));
        titleView = (TextView)findViewById(R.id.tv_head_title);
        correctView = (TextView)findViewById(R.id.tv_head_action);
        hintView = (TextView)findViewById(R.id.tv_default_hint);
        titleView.setText("商家位置");
        // The correction action starts hidden; outside code can reach it only through
        // getCorrectView.
        correctView.setVisibility(View.GONE);
        correctView.setText("纠错");
        correctView.setOnClickListener(new MerchantLocationEditClickListener(this));
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Street-level starting zoom; the first fix later changes only the centre, not the zoom.
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(16.0f);

        baiduMap.setMapStatus(u);

        // The my-location layer must be on for setMyLocationData in the listener to draw the
        // device position.
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener( myListener );

        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);
        // Requests Baidu's bd09ll latitude/longitude, the same system the map and the stored
        // merchant coordinates are read in.
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, so onReceiveLocation runs repeatedly, not just once.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        infoView = (TextView) findViewById(R.id.location_tips);
        findViewById(R.id.btn_edit).setOnClickListener(new MerchantLocationLocateClickListener(this));

    }

    /**
     * 定位SDK监听函数
     */
    public static class MyLocationListenner implements BDLocationListener {
        final MerchantLocation activity;

        public MyLocationListenner(MerchantLocation activity) {
            this.activity = activity;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || activity.mapView == null)
                return;
            activity.lastLocation = location;
            // The radius becomes the accuracy circle; the direction is a fixed 100 rather than a
            // measured heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            MerchantLocation.getBaiduMap(activity).setMyLocationData(locData);

            // Overwritten on every fix, so updateMapState and the accessor always see the latest
            // device position.
            activity.currentLatLng = new LatLng(location.getLatitude(),
                    location.getLongitude());

            System.out.println("location.getLongitude()[0]=" + location.getLatitude() + " " + location.getLongitude());

            if (activity.firstFix) {

                MerchantLocation.updateMapState(activity);

                    // Anything of five characters or fewer counts as no location, e.g. "0,0" (3
                    // chars). The map then centres on the device and the user is told none is set.
                    if (TextUtils.isEmpty(MerchantLocation.getMerchantAddress(activity)) || MerchantLocation.getMerchantAddress(activity).length()<=5) {
                        activity.firstFix = false;
                        MapStatusUpdate u = MapStatusUpdateFactory
                                .newLatLng(new LatLng(location.getLatitude(),
                                        location.getLongitude()));
                        MerchantLocation.getBaiduMap(activity).animateMapStatus(u);
                        MentionUtil.showToast(activity, "该商家尚未设置地图位置");

                    }else{
                        // For example, "39.9,116.4" splits into ["39.9", "116.4"].
                        String[] merchantAddresssString = MerchantLocation.getMerchantAddress(activity).split(",");
                        if(merchantAddresssString != null) {

                            // The first part is the latitude and the second the longitude,
                            // matching LatLng(latitude, longitude).
                            LatLng matchantLatLng = new LatLng(Double.parseDouble(merchantAddresssString[0]), Double.parseDouble(merchantAddresssString[1]));
                            MerchantLocation.showMerchantMarker(activity, matchantLatLng);

                            System.out.println("merchantAddresssString[0]=" + merchantAddresssString[0] + " " + merchantAddresssString[1]);

                            // Cleared only after the marker is placed, so later fixes leave the
                            // map where the merchant is shown.
                            activity.firstFix = false;
                            MapStatusUpdate u = MapStatusUpdateFactory
                                    .newLatLng(new LatLng(Double.parseDouble(merchantAddresssString[0]), Double.parseDouble(merchantAddresssString[1])));
                            MerchantLocation.getBaiduMap(activity).animateMapStatus(u);
                        }
                    }

                }

        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {

        }
    }
}
