package com.zenroro.xiaomei;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.bean.NearbyMerchantResp;
import com.zenroro.xiaomei.controller.CommonController;

/**
 * Receives fixes from the LocationClient. Every fix updates the position dot, but only the first
 * one moves the camera and asks for nearby merchants.
 */
public class NearbyMerchantMapActivity$MyLocationListenner implements BDLocationListener {
    final NearbyMerchantMapActivity outerActivity;
    
    public NearbyMerchantMapActivity$MyLocationListenner(NearbyMerchantMapActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // map view 销毁后不再处理新接收的位置
        if (location == null || NearbyMerchantMapActivity.getMapView(outerActivity) == null)
            return;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        NearbyMerchantMapActivity.getBaiduMap(outerActivity).setMyLocationData(locData);
        
        // This is updated on every fix, even after the first one.
        outerActivity.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

        // Later fixes stop here, so the request below is sent only once.
        if (!outerActivity.firstLocation)
            return;
        NearbyMerchantMapActivity.updateMapState(outerActivity);
        // 有坐标时标出并移动到该点，否则移动到当前位置
        if (!TextUtils.isEmpty(NearbyMerchantMapActivity.getCoordinates(outerActivity))) {

            // A string longer than 5 characters must be "lat,lng", for example "31.2,121.5".
            // Anything else makes the parsing throw.
            if(NearbyMerchantMapActivity.getCoordinates(outerActivity).length() > 5){
                String[] mLatLng = NearbyMerchantMapActivity.getCoordinates(outerActivity).split(",");
                if (mLatLng != null) {
                    LatLng point = new LatLng(
                            Double.parseDouble(mLatLng[0]),
                            Double.parseDouble(mLatLng[1]));
                    NearbyMerchantMapActivity.showLocation(outerActivity, point);
                    
                    outerActivity.firstLocation = false;
                    MapStatusUpdate update = MapStatusUpdateFactory
                            .newLatLng(new LatLng(Double
                                    .parseDouble(mLatLng[0]), Double
                                    .parseDouble(mLatLng[1])));

                    NearbyMerchantMapActivity.getBaiduMap(outerActivity).animateMapStatus(update);
                }
            }else{
                outerActivity.firstLocation = false;
                MapStatusUpdate update = MapStatusUpdateFactory
                        .newLatLng(new LatLng(location.getLatitude(), location
                                .getLongitude()));
                NearbyMerchantMapActivity.getBaiduMap(outerActivity).animateMapStatus(update);
            }
            
        } else {
            // With no coordinates, center on the device's own fix.
            outerActivity.firstLocation = false;
            MapStatusUpdate update = MapStatusUpdateFactory
                    .newLatLng(new LatLng(location.getLatitude(), location
                            .getLongitude()));
            NearbyMerchantMapActivity.getBaiduMap(outerActivity).animateMapStatus(update);
        }

        // 发送请求
        outerActivity.map.put("lat", String.valueOf(location.getLatitude()));
        outerActivity.map.put("lng", String.valueOf(location.getLongitude()));

        CommonController.getInstance().post("http://api.jobs-app.example/User/GetNearMerchants", outerActivity.map,
                outerActivity, NearbyMerchantMapActivity.getMessageHandler(outerActivity),
                NearbyMerchantResp.class);
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
