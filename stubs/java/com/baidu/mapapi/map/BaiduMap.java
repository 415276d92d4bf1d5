// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status, overlays, info window and
// listeners of one MapView, and tells the listeners about status changes and gestures.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	public interface OnMapDoubleClickListener {
		void onMapDoubleClick(LatLng point);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private MapStatus status = new MapStatus(0f, new LatLng(39.915, 116.404), 0f, 12f);
	final List<Overlay> overlays = new ArrayList<Overlay>();
	InfoWindow infoWindow;
	boolean myLocationEnabled;
	MyLocationData myLocationData;

	OnMapClickListener mapClickListener;
	OnMapLongClickListener mapLongClickListener;
	OnMapDoubleClickListener mapDoubleClickListener;
	OnMapStatusChangeListener statusChangeListener;
	OnMapTouchListener touchListener;
	OnMarkerClickListener markerClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		changeStatus(update.applyTo(status));
	}

	/**
	 * Applies the update at once and makes all three status-change calls straight away, unlike the
	 * Baidu SDK, which animates the map to the new status.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		changeStatus(update.applyTo(status));
	}

	void changeStatus(MapStatus newStatus) {
		OnMapStatusChangeListener l = statusChangeListener;
		if (l != null) {
			l.onMapStatusChangeStart(status);
		}
		status = newStatus;
		if (l != null) {
			l.onMapStatusChange(status);
			l.onMapStatusChangeFinish(status);
		}
		mapView.refresh();
	}

	/** Moves the centre without the start/finish calls; a drag sends those itself. */
	void moveTo(MapStatus newStatus) {
		status = newStatus;
		if (statusChangeListener != null) {
			statusChangeListener.onMapStatusChange(status);
		}
		mapView.refresh();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		mapView.refresh();
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
		mapView.refresh();
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlays.add(overlay);
		mapView.refresh();
		return overlay;
	}

	/** Removes every overlay and the info window. */
	public void clear() {
		overlays.clear();
		infoWindow = null;
		mapView.refresh();
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
		mapView.refresh();
	}

	public Projection getProjection() {
		return new Projection(status, mapView.getWidth(), mapView.getHeight());
	}

	/** The topmost marker within the given pixel radius of a view point, or null. */
	Marker markerAt(float x, float y, float radius) {
		Projection projection = getProjection();
		Marker found = null;
		for (Overlay o : overlays) {
			if (o instanceof Marker && ((Marker) o).getPosition() != null
					&& (found == null || o.zIndex >= found.zIndex)) {
				Point p = projection.toScreenLocation(((Marker) o).getPosition());
				if (Math.hypot(p.x - x, p.y - y) <= radius) {
					found = (Marker) o;
				}
			}
		}
		return found;
	}

	public void setOnMapClickListener(OnMapClickListener l) {
		mapClickListener = l;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener l) {
		mapLongClickListener = l;
	}

	public void setOnMapDoubleClickListener(OnMapDoubleClickListener l) {
		mapDoubleClickListener = l;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
		statusChangeListener = l;
	}

	public void setOnMapTouchListener(OnMapTouchListener l) {
		touchListener = l;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener l) {
		markerClickListener = l;
	}
}
