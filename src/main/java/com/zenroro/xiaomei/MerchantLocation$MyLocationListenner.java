package com.zenroro.xiaomei;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 定位SDK监听函数
 */
public class MerchantLocation$MyLocationListenner implements BDLocationListener {
    final MerchantLocation activity;

    public MerchantLocation$MyLocationListenner(MerchantLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        // map view 销毁后不在处理新接收的位置
        if (location == null || activity.mapView == null)
            return;
        activity.lastLocation = location;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        MerchantLocation.getBaiduMap(activity).setMyLocationData(locData);

        activity.currentLatLng = new LatLng(location.getLatitude(),
                location.getLongitude());

        System.out.println("location.getLongitude()[0]=" + location.getLatitude() + " " + location.getLongitude());

        if (activity.firstFix) {

            MerchantLocation.updateMapState(activity);

                if (TextUtils.isEmpty(MerchantLocation.getMerchantAddress(activity)) || MerchantLocation.getMerchantAddress(activity).length()<=5) {
                    activity.firstFix = false;
                    MapStatusUpdate u = MapStatusUpdateFactory
                            .newLatLng(new LatLng(location.getLatitude(),
                                    location.getLongitude()));
                    MerchantLocation.getBaiduMap(activity).animateMapStatus(u);
                    MentionUtil.showToast(activity, "该商家尚未设置地图位置");

                }else{
                    String[] merchantAddresssString = MerchantLocation.getMerchantAddress(activity).split(",");
                    if(merchantAddresssString != null) {

                        LatLng matchantLatLng = new LatLng(Double.parseDouble(merchantAddresssString[0]), Double.parseDouble(merchantAddresssString[1]));
                        MerchantLocation.showMerchantMarker(activity, matchantLatLng);

                        System.out.println("merchantAddresssString[0]=" + merchantAddresssString[0] + " " + merchantAddresssString[1]);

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
