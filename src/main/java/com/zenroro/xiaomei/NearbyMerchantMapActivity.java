/*
 * Shows a Baidu map of merchants near the user and lets the user open a job from a merchant's
 * popup. A LocationClient sends fixes about once a second to MyLocationListenner, which tracks the
 * current position and, on the first fix, centers the map and posts a nearby-merchant request. The
 * request is sent again whenever a finished map move lands more than 500 meters from the last
 * query center. Responses arrive on handler, which draws one marker per merchant titled with its
 * list index, so a marker click can find the merchant, swap icons and fill an InfoWindow with its
 * jobs. The static accessors at the end read and write the same private state.
 */
package com.zenroro.xiaomei;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenroro.xiaomei.bean.NearbyMerchantJoblist;
import com.zenroro.xiaomei.bean.NearbyMerchantResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public class NearbyMerchantMapActivity extends BaseActivity {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LatLng currentPt;
    private String touchType;
    private TextView mStateBar;
    private boolean isTouch = true;
    private ImageView ivBack;
    private TextView tvTop, tvRight, tvLocation;
    /**
     * Expected as "lat,lng". The first fix and odd taps of the locate button read it, and a value
     * of 5 characters or fewer counts as no merchant position.
     */
    private String merchantLatLng;
    private LinearLayout llJobRoot;
    /**
     * Index into nearbyMerchantResp.list of the merchant whose marker was clicked last; job rows
     * read it when tapped, not when built.
     */
    private int markerPosition;
    /**
     * Icons come in normal/pressed pairs A/AP, B/BP, C/CP and D/DP, and D serves two industry
     * titles; all eight are recycled in onDestroy.
     */
    public BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.merchant_eat_normal);
    BitmapDescriptor bdAP = BitmapDescriptorFactory.fromResource(R.drawable.merchant_eat_press);
    BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.merchant_relace);
    BitmapDescriptor bdBP = BitmapDescriptorFactory.fromResource(R.drawable.merchant_relace_press);
    BitmapDescriptor bdC = BitmapDescriptorFactory.fromResource(R.drawable.merchant_shop);
    BitmapDescriptor bdCP = BitmapDescriptorFactory.fromResource(R.drawable.merchant_shop_press);
    BitmapDescriptor bdD = BitmapDescriptorFactory.fromResource(R.drawable.merchant_women_place);
    BitmapDescriptor bdDP = BitmapDescriptorFactory.fromResource(R.drawable.merchant_women_place_press);
    public MyLocationListenner myListener = new MyLocationListenner();
    boolean isFirstLoc = true;// 是否首次定位
    LocationClient mLocClient;
    /**
     * Its parity picks the target of the locate button: even aims at the user, odd at the
     * merchant.
     */
    private int locateTapCount = 0;
    @Override
    public void init() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvTop.setText("附近工作");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SeekActivity.class);
            }
        });
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
         // Zoom is set before location starts, so the first fix only pans and keeps level 16.
         MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
        mBaiduMap.setMapStatus(msu);
        initLocation();


        // 地图移动超过500米时重新请求附近商家
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapstatus) {
                // lat and lng start at 0, so the first finished move only seeds them with the
                // current center; the distance is then 0 and no request is sent.
                if (lat == 0 || lng == 0) {
                    LatLng point = mMapView.getMap().getMapStatus().target;
                    lat = point.latitude;
                    lng = point.longitude;
                }
                LatLng point = mMapView.getMap().getMapStatus().target;
                // Meters from the last query center to the new center. A pan of 800 m posts a
                // request and makes the new center the reference, while a 300 m pan does nothing
                // and the reference stays put.
                double ttt = DistanceUtil.getDistance(new LatLng(lat, lng), point);
                System.out.println("DistanceUtil= " +ttt);
                if (ttt > 500) {
                    lat = point.latitude;
                    lng = point.longitude;
                    // Overwrites the lat and lng entries of the same map the first fix filled, so
                    // later requests differ only in position.
                    map.put("lat", lat + "");
                    map.put("lng", lng + "");
                    Log.i("TAG", "坐标3=====" + lat);
                    Log.i("TAG", "坐标4=====" + lng);
                    // The reply reaches handler as a NearbyMerchantResp, which replaces every
                    // marker on the map.
                    CommonController.getInstance().post("http://api.jobs-app.example/User/GetNearMerchants",
                            map, NearbyMerchantMapActivity.this,
                            handler, NearbyMerchantResp.class);
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }
        });

        mStateBar = (TextView) findViewById(R.id.state);
        findViewById(R.id.ivMylocation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Taps alternate. With count 0, 1, 2 the map goes to the user, then the merchant,
                // then the user again.
                if (locateTapCount % 2 == 0) {
                    // Returning here skips the increment, so the next tap aims at the user again.
                    if (currentPt == null) {
                        return;
                    }
                    LatLng ll = new LatLng(currentPt.latitude, currentPt.longitude);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(u);
                } else {
                    // Same 5-character threshold that the first fix uses to decide whether a
                    // merchant position exists.
                    if (!TextUtils.isEmpty(merchantLatLng) && merchantLatLng.length() > 5) {
                        String[] merchantAddresssString = merchantLatLng.split(",");
                        if (merchantAddresssString != null) {
                            LatLng ll = new LatLng(Double.parseDouble(merchantAddresssString[0]), Double.parseDouble(merchantAddresssString[1]));
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                            mBaiduMap.animateMapStatus(u);

                        }
                    } else {

                        LatLng ll = new LatLng(currentPt.latitude, currentPt.longitude);
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                        mBaiduMap.animateMapStatus(u);

                        MentionUtil.showToast(NearbyMerchantMapActivity.this, "该商家尚未设置地图位置");
                    }
                }
                locateTapCount++;
            }
        });
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent event) {
                // Any touch sets isTouch, and a marker click clears it again.
                isTouch = true;
            }
        });

    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.merchant_location);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Turns on the my-location layer and starts a LocationClient with GPS, bd09ll coordinates and
     * a 1000 ms scan span, so fixes keep coming until onDestroy stops the client. The listener is
     * registered before start, so it is in place for the first fix.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 在状态栏显示当前坐标和地图状态
     */
    private void updateMapState() {
        if (mStateBar == null) {
            return;
        }
        String state = "";
        if (currentPt == null) {
            state = "点击、长按、双击地图以获取经纬度和地图状态";
        } else {
            state = String.format((touchType == null ? "" : touchType + ",") + "当前经度： %f 当前纬度：%f",
                    currentPt.longitude, currentPt.latitude);
        }
        state += "\n";
        MapStatus ms = mBaiduMap.getMapStatus();
        state += String.format("zoom=%.1f rotate=%d overlook=%d",
                ms.zoom, (int) ms.rotate, (int) ms.overlook);
        mStateBar.setText(state);
    }


    /**
     * 接收位置
     * Receives fixes from the LocationClient. Every fix updates the position dot, but only the first
     * one moves the camera and asks for nearby merchants.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Accuracy is the fix's radius, but direction is fixed at 100 whatever the heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // This is updated on every fix, even after the first one.
            currentPt = new LatLng(location.getLatitude(), location.getLongitude());

            // Later fixes skip this, so the request below is sent only once.
            if (isFirstLoc) {
                updateMapState();
                // 有坐标时标出并移动到该点，否则移动到当前位置
                // A string longer than 5 characters must be "lat,lng", for example "31.2,121.5".
                // Any other string of that length makes the parsing throw.

                if (!TextUtils.isEmpty(merchantLatLng) && merchantLatLng.length() > 5) {

                    String[] merchantAddresssString = merchantLatLng.split(",");
                    if (merchantAddresssString != null) {

                        // For "31.2,121.5" the marker goes to latitude 31.2, longitude 121.5.
                        // setDrawable clears all overlays and places one bdA marker there, and the
                        // lines below animate to the same point again.
                        setDrawable(new LatLng(Double.parseDouble(merchantAddresssString[0])
                                , Double.parseDouble(merchantAddresssString[1])));
                        isFirstLoc = false;
                        LatLng ll = new LatLng(Double.parseDouble(merchantAddresssString[0]), Double.parseDouble(merchantAddresssString[1]));
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                        mBaiduMap.animateMapStatus(u);

                    }
                } else {
                    // With no merchant position, the camera goes to the user instead.
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(u);

                }
                // 发送请求
                map.put("lat", location.getLatitude() + "");
                // The request uses the fix's position, not the merchant's, so merchants near the
                // user are fetched even when the camera went to a merchant.
                map.put("lng", location.getLongitude() + "");
                Log.i("TAG", "坐标1======" + location.getLatitude());
                Log.i("TAG", "坐标2======" + location.getLongitude());
                CommonController.getInstance().post("http://api.jobs-app.example/User/GetNearMerchants",
                        map, NearbyMerchantMapActivity.this,
                        handler, NearbyMerchantResp.class);

            }

        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    protected void onPause() {

        // MapView needs the activity's pause and resume forwarded to it to manage its rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        mMapView.onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Location stops first, and mMapView becomes null, which the listener checks, so a late
        // fix does nothing. The icons are recycled last, after the map that drew them is
        // destroyed.
        System.out.println("onDestroyonDestroyonDestroy");
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.clear();
        mMapView.onDestroy();
        mMapView = null;
        oldMarker = null;
        super.onDestroy();
        bdA.recycle();
        bdAP.recycle();
        bdB.recycle();
        bdBP.recycle();
        bdC.recycle();
        bdCP.recycle();
        bdD.recycle();
        bdDP.recycle();

    }

    /**
     * Latest response from handler, replaced on each message. Marker titles and markerPosition
     * index into its list.
     */
    private NearbyMerchantResp nearbyMerchantResp;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clears every overlay, then shows one marker with the catering icon bdA at result and pans
     * there. A null result only shows a toast.
     */
    private void setDrawable(LatLng result) {
        if (result != null) {
            OverlayOptions ooA = new MarkerOptions()
                    .position(result).icon(bdA)
                    .zIndex(9);
            mBaiduMap.clear();
            mBaiduMap.addOverlay(ooA);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(result);
            mBaiduMap.animateMapStatus(u);
        } else {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Needs llJobRoot set first, which a marker click or setJobListLayout does. The rows are
     * rebuilt from scratch on each call, and an empty list leaves the popup with no rows.
     */
    private void showCompanyView(List<NearbyMerchantJoblist> joblist) {

        llJobRoot.removeAllViews();
        for (int i = 0; i < joblist.size(); i++) {
            final int position = i;
            final View viewJob = getLayoutInflater().inflate(R.layout.merchant_map_position_list_item, null);
            TextView tvIndustryName = (TextView) viewJob.findViewById(R.id.tvIndustryName);
            TextView tvJobPrice = (TextView) viewJob.findViewById(R.id.tvJobPrice);
            View viewLine = viewJob.findViewById(R.id.viewLine);
            // The last row gets the bottom-rounded background, and its divider is hidden below
            // once its view is built.
            if (i == joblist.size() - 1) {
                viewJob.setBackgroundResource(R.drawable.bg_selector_bottom);
            }
            tvIndustryName.setText(joblist.get(position).title);
            // For example, min 3000 and max 5000 show as "3000~5000元".
            tvJobPrice.setText(joblist.get(position).base_treatment_min + "~" + joblist.get(position).base_treatment_max + "元");
            // The tag carries job_id and is read back as a String on click.
            viewJob.setTag(joblist.get(position).job_id);
            viewJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("jobId", (String) viewJob.getTag());
                    // markerPosition is read at tap time, so the merchant sent along is whichever
                    // marker was selected last.
                    bundle.putString("merchant_id", nearbyMerchantResp.list.get(markerPosition).merchant_id);
                    bundle.putString("merchantTitle", nearbyMerchantResp.list.get(markerPosition).merchant_title);
                    openActivity(JobDetailActivityNewFrist.class, bundle);
                }
            });
            llJobRoot.addView(viewJob);
            if (i == joblist.size() - 1) {
                viewLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Last clicked marker, kept so its normal icon can be restored when another marker is picked.
     */
    private Marker oldMarker = null;
    private InfoWindow mInfoWindow;
    /**
     * Created as a field, so it is bound to the thread that builds the activity; handleMessage
     * runs there and can touch the map directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            nearbyMerchantResp = (NearbyMerchantResp) msg.obj;
            // Any other success value leaves the map as it is.
            if (nearbyMerchantResp.success == 1) {
                if(mBaiduMap!=null){
                    try {
                        // Removes all overlays from the previous response. If clearing throws, the
                        // method returns and nothing new is drawn.
                        mBaiduMap.clear();
                    }catch (Exception e){
                        e.printStackTrace();
                        return;
                    }
                }
                if (nearbyMerchantResp.list != null && nearbyMerchantResp.list.size() > 0) {
                    for (int i = 0; i < nearbyMerchantResp.list.size(); i++) {
                        // lat and lng arrive as strings and are parsed here. A title outside the
                        // five listed gets no marker, but the index i still advances, so titles
                        // match list positions. For [餐饮, unknown, 丽人] only markers "0" and "2"
                        // exist.
                        LatLng llA = new LatLng(Double.parseDouble(nearbyMerchantResp.list.get(i).lat),
                                Double.parseDouble(nearbyMerchantResp.list.get(i).lng));
                        OverlayOptions ooA = null;

                        if ("餐饮".equals(nearbyMerchantResp.list.get(i).industry_title)) {
                            ooA = new MarkerOptions().position(llA).icon(bdA).zIndex(9).draggable(true);

                        } else if ("休闲".equals(nearbyMerchantResp.list.get(i).industry_title)) {
                            ooA = new MarkerOptions().position(llA).icon(bdB).zIndex(9).draggable(true);

                        } else if ("卖场".equals(nearbyMerchantResp.list.get(i).industry_title)) {
                            ooA = new MarkerOptions().position(llA).icon(bdC).zIndex(9).draggable(true);

                        } else if ("丽人".equals(nearbyMerchantResp.list.get(i).industry_title)) {
                            ooA = new MarkerOptions().position(llA).icon(bdD).zIndex(9).draggable(true);

                        } else if ("其他".equals(nearbyMerchantResp.list.get(i).industry_title)) {
                            ooA = new MarkerOptions().position(llA).icon(bdD).zIndex(9).draggable(true);

                        }
                        if (ooA != null) {
                            Marker marker = (Marker) (mBaiduMap.addOverlay(ooA));
                            marker.setTitle(i + "");
                        }
                    }
                }
                // Registered again on each successful response, replacing the previous listener.
                // It reads nearbyMerchantResp, so it always uses the latest list.
                mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        String positionString = marker.getTitle();
                        // The title set when the marker was added gives back the merchant's list
                        // index.
                        markerPosition = Integer.parseInt(positionString);

                        if ("餐饮".equals(nearbyMerchantResp.list.get(markerPosition).industry_title)) {
                            marker.setIcon(bdAP);
                        } else if ("休闲".equals(nearbyMerchantResp.list.get(markerPosition).industry_title)) {
                            marker.setIcon(bdBP);
                        } else if ("卖场".equals(nearbyMerchantResp.list.get(markerPosition).industry_title)) {
                            marker.setIcon(bdCP);
                        } else if ("丽人".equals(nearbyMerchantResp.list.get(markerPosition).industry_title)) {
                            marker.setIcon(bdDP);
                        } else if ("其他".equals(nearbyMerchantResp.list.get(markerPosition).industry_title)) {
                            marker.setIcon(bdDP);
                        }
                        if (oldMarker != null) {
                            String oldPositionString = oldMarker.getTitle();
                            int oldPosition = Integer.parseInt(oldPositionString);
                            // oldMarker can come from an earlier, longer list, so its index is
                            // checked against the current size before lookup.
                            if(oldPosition < nearbyMerchantResp.list.size()){
                                if ("餐饮".equals(nearbyMerchantResp.list.get(oldPosition).industry_title)) {
                                    oldMarker.setIcon(bdA);
                                } else if ("休闲".equals(nearbyMerchantResp.list.get(oldPosition).industry_title)) {
                                    oldMarker.setIcon(bdB);
                                } else if ("卖场".equals(nearbyMerchantResp.list.get(oldPosition).industry_title)) {
                                    oldMarker.setIcon(bdC);
                                } else if ("丽人".equals(nearbyMerchantResp.list.get(oldPosition).industry_title)) {
                                    oldMarker.setIcon(bdD);
                                } else if ("其他".equals(nearbyMerchantResp.list.get(oldPosition).industry_title)) {
                                    oldMarker.setIcon(bdD);
                                }
                            }

                        }
                        //创建InfoWindow展示的view
                        View viewPopu = getLayoutInflater().inflate(R.layout.merchant_map_popuwindow, null);
                        llJobRoot = (LinearLayout) viewPopu.findViewById(R.id.llJobRoot);
                        //定义用于显示该InfoWindow的坐标点
                        LatLng ll = marker.getPosition();
                        //将marker所在的经纬度的信息转化成屏幕上的坐标
                        Point p = mBaiduMap.getProjection().toScreenLocation(ll);
                        // Moves the anchor 100 screen pixels above the marker and converts it back
                        // to a map point, so the popup does not cover the marker.
                        p.y -= 100;
                        //将坐标转换为地理坐标
                        LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
                        TextView tvMerchantName = (TextView) viewPopu.findViewById(R.id.tvMerchantName);
                        tvMerchantName.setText(nearbyMerchantResp.list.get(markerPosition).company_title
                                + "(" + nearbyMerchantResp.list.get(markerPosition).merchant_title + ")");
                        showCompanyView(nearbyMerchantResp.list.get(markerPosition).joblist);
                        LatLng llSelect = new LatLng(Double.parseDouble(nearbyMerchantResp.list.get(markerPosition).lat),
                                Double.parseDouble(nearbyMerchantResp.list.get(markerPosition).lng));
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llSelect);
                        // The window is shown at the raised point with no extra offset while the
                        // camera pans to the merchant's own coordinates.
                        mInfoWindow = new InfoWindow(viewPopu, llInfo, 0);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                        mBaiduMap.animateMapStatus(u);
                        isTouch = false;
                        // Remembered so the next click can restore this marker's normal icon.
                        oldMarker = marker;
                        return false;
                    }
                });

            }
        }
    };
    /**
     * Center of the last query triggered by moving the map; 0 means not yet seeded.
     */
    public double lat = 0;
    public double lng = 0;

    /**
     * The static accessors take the activity instance and reach its private fields and methods
     * directly, with no checks or copies.
     */
    public static MapView getMapView(NearbyMerchantMapActivity activity) {
        return activity.mMapView;
    }

    public static BaiduMap getBaiduMap(NearbyMerchantMapActivity activity) {
        return activity.mBaiduMap;
    }

    /**
     * A message sent here with a NearbyMerchantResp in obj goes through the same drawing path as a
     * network reply.
     */
    public static Handler getMessageHandler(NearbyMerchantMapActivity activity) {
        return activity.handler;
    }

    public static NearbyMerchantResp getResponse(NearbyMerchantMapActivity activity) {
        return activity.nearbyMerchantResp;
    }

    public static void setResponse(NearbyMerchantMapActivity activity, NearbyMerchantResp resp) {
        activity.nearbyMerchantResp = resp;
    }

    /**
     * Must be called before populateJobList, which adds rows into this layout.
     */
    public static void setJobListLayout(NearbyMerchantMapActivity activity, LinearLayout llJobRoot) {
        activity.llJobRoot = llJobRoot;
    }

    public static int getSelectedPosition(NearbyMerchantMapActivity activity) {
        return activity.markerPosition;
    }

    /**
     * Changes which merchant's id and title a job-row tap sends.
     */
    public static void setSelectedPosition(NearbyMerchantMapActivity activity, int position) {
        activity.markerPosition = position;
    }

    public static void populateJobList(NearbyMerchantMapActivity activity, List<NearbyMerchantJoblist> joblist) {
        activity.showCompanyView(joblist);
    }

    public static InfoWindow getInfoWindow(NearbyMerchantMapActivity activity) {
        return activity.mInfoWindow;
    }

    public static void setInfoWindow(NearbyMerchantMapActivity activity, InfoWindow infoWindow) {
        activity.mInfoWindow = infoWindow;
    }

    /**
     * Writes isTouch, the same flag that map touches set and marker clicks clear.
     */
    public static void setAutoLocate(NearbyMerchantMapActivity activity, boolean isTouch) {
        activity.isTouch = isTouch;
    }

    public static int getLocateTapCount(NearbyMerchantMapActivity activity) {
        return activity.locateTapCount;
    }

    /**
     * The parity of the value sets where the next locate tap goes.
     */
    public static void setLocateTapCount(NearbyMerchantMapActivity activity, int count) {
        activity.locateTapCount = count;
    }

    public static LatLng getCurrentLocation(NearbyMerchantMapActivity activity) {
        return activity.currentPt;
    }

    public static String getCoordinates(NearbyMerchantMapActivity activity) {
        return activity.merchantLatLng;
    }
}
