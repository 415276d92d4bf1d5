// Stand-in for the Baidu map SDK's GeoCoder. There is no geocoding service: it answers on the main
// thread from the same settings as the location stand-in (system properties location.lat,
// location.lng, location.province, location.city, location.district). A geocode finds the set
// position; a reverse geocode gives the set province, city and district as the address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean geocode(GeoCodeOption option) {
		LatLng point = new LatLng(Double.parseDouble(System.getProperty("location.lat", "31.2304")),
				Double.parseDouble(System.getProperty("location.lng", "121.4737")));
		final GeoCodeResult result = new GeoCodeResult(point);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		String province = System.getProperty("location.province", "上海市");
		String city = System.getProperty("location.city", "上海市");
		String district = System.getProperty("location.district", "黄浦区");
		String address = (TextUtils.equals(province, city) ? "" : province) + city + district;
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
