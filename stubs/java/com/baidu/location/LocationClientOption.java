// Stand-in for the Baidu location SDK's LocationClientOption: the request settings. The
// stand-in client reports one fix per request whatever they say, so they are not kept.
package com.baidu.location;

public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setAddrType(String addrType) {
	}

	public void disableCache(boolean disableCache) {
	}

	public void setPoiNumber(int poiNumber) {
	}

	public void setPoiDistance(int poiDistance) {
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
	}
}
