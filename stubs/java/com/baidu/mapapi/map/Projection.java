// Stand-in for the Baidu map SDK's Projection: converts between map points and view pixels,
// using a flat scale around the map centre (256 px for 360 degrees at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
	private final MapStatus status;
	private final int width;
	private final int height;

	Projection(MapStatus status, int width, int height) {
		this.status = status;
		this.width = width;
		this.height = height;
	}

	private double degreesPerPixel() {
		return 360.0 / (256.0 * Math.pow(2, status.zoom));
	}

	public Point toScreenLocation(LatLng latLng) {
		double dpp = degreesPerPixel();
		int x = (int) Math.round(width / 2.0 + (latLng.longitude - status.target.longitude) / dpp);
		int y = (int) Math.round(height / 2.0 - (latLng.latitude - status.target.latitude) / dpp);
		return new Point(x, y);
	}

	public LatLng fromScreenLocation(Point point) {
		double dpp = degreesPerPixel();
		return new LatLng(status.target.latitude - (point.y - height / 2.0) * dpp,
				status.target.longitude + (point.x - width / 2.0) * dpp);
	}
}
