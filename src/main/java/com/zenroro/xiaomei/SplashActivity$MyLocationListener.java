package com.zenroro.xiaomei;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public class SplashActivity$MyLocationListener implements BDLocationListener {
	final SplashActivity activity;
	
	public SplashActivity$MyLocationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			try {
				activity.app.curLat = location.getLatitude();
				activity.app.curLng = location.getLongitude();
				if(activity.app.curLat > 0 && activity.app.curLng > 0 ) {
					if (activity.mLocationClient != null && activity.mLocationClient.isStarted()) {
						activity.mLocationClient.stop();
					}
				}
				SharedPreferenceUtil.putInfoString(activity, "curLat", activity.app.curLat + "");
				SharedPreferenceUtil.putInfoString(activity, "curLng", activity.app.curLng + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		
	}
	
}
