// Stand-in for the Baidu map SDK's MapStatus: the map's centre, zoom, rotation and tilt.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	public final float rotate;
	public final LatLng target;
	public final float overlook;
	public final float zoom;

	MapStatus(float rotate, LatLng target, float overlook, float zoom) {
		this.rotate = rotate;
		this.target = target;
		this.overlook = overlook;
		this.zoom = zoom;
	}
}
