// Stand-in for the Baidu map SDK's MapView: a FrameLayout with no map tiles. It draws the
// markers' icons and the device position on a plain ground, shows the info window's view, pans
// on drag and reports taps, double taps, long presses and marker taps to its BaiduMap's listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestures;
	private View shownInfoView;
	private boolean dragging;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(0xF3, 0xF1, 0xEC));
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				Marker marker = map.markerAt(e.getX(), e.getY(), 24 * getResources().getDisplayMetrics().density);
				if (marker != null && map.markerClickListener != null) {
					map.markerClickListener.onMarkerClick(marker);
				} else if (map.mapClickListener != null) {
					map.mapClickListener.onMapClick(pointAt(e));
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// A double tap only notifies the listener here; the Baidu SDK's map also zooms in.
				if (map.mapDoubleClickListener != null) {
					map.mapDoubleClickListener.onMapDoubleClick(pointAt(e));
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (map.mapLongClickListener != null) {
					map.mapLongClickListener.onMapLongClick(pointAt(e));
				}
			}

			// Only one-finger panning is handled; unlike the Baidu SDK's map, pinch zoom and
			// rotation gestures do nothing here.
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				MapStatus s = map.getMapStatus();
				if (!dragging) {
					dragging = true;
					if (map.statusChangeListener != null) {
						map.statusChangeListener.onMapStatusChangeStart(s);
					}
				}
				LatLng target = map.getProjection().fromScreenLocation(
						new Point(Math.round(getWidth() / 2f + dx), Math.round(getHeight() / 2f + dy)));
				map.moveTo(new MapStatus(s.rotate, target, s.overlook, s.zoom));
				return true;
			}
		});
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Empty in this stub; the Baidu SDK's MapView needs onResume, onPause and onDestroy to run and
	 * release its map engine.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	private LatLng pointAt(MotionEvent e) {
		return map.getProjection().fromScreenLocation(new Point(Math.round(e.getX()), Math.round(e.getY())));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (map.touchListener != null) {
			map.touchListener.onTouch(event);
		}
		gestures.onTouchEvent(event);
		int action = event.getActionMasked();
		if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			dragging = false;
			if (map.statusChangeListener != null) {
				map.statusChangeListener.onMapStatusChangeFinish(map.getMapStatus());
			}
		}
		return true;
	}

	/** Redraws the overlays and places the info window's view. */
	void refresh() {
		View infoView = map.infoWindow != null ? map.infoWindow.view : null;
		if (shownInfoView != null && shownInfoView != infoView) {
			removeView(shownInfoView);
		}
		shownInfoView = infoView;
		if (infoView != null) {
			if (infoView.getParent() != this) {
				addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						Gravity.TOP | Gravity.LEFT));
			}
			requestLayout();
		}
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (shownInfoView != null && map.infoWindow != null) {
			Point p = map.getProjection().toScreenLocation(map.infoWindow.position);
			int x = p.x - shownInfoView.getMeasuredWidth() / 2;
			int y = p.y + map.infoWindow.yOffset - shownInfoView.getMeasuredHeight();
			shownInfoView.layout(x, y, x + shownInfoView.getMeasuredWidth(), y + shownInfoView.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Projection projection = map.getProjection();
		for (Overlay o : map.overlays) {
			if (!(o instanceof Marker)) {
				continue;
			}
			Marker m = (Marker) o;
			if (m.getPosition() == null || m.getIcon() == null || m.getIcon().getResourceId() == 0) {
				continue;
			}
			Drawable d;
			try {
				d = getResources().getDrawable(m.getIcon().getResourceId());
			} catch (RuntimeException e) {
				continue;
			}
			Point p = projection.toScreenLocation(m.getPosition());
			int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 48;
			int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 48;
			d.setBounds(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
			d.draw(canvas);
		}
		MyLocationData loc = map.myLocationData;
		if (map.myLocationEnabled && loc != null) {
			Point p = projection.toScreenLocation(new LatLng(loc.latitude, loc.longitude));
			paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
			canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
		}
	}
}
