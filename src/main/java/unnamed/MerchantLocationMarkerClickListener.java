/*
 * Shows an info window just above a tapped map marker, using a new Button as the window's content.
 * The marker's position is turned into screen coordinates, raised by 47 pixels and turned back
 * into a map position. The button is labelled with the merchant's name only when the tapped marker
 * is the merchant marker held by MerchantLocation. The window is stored on the screen and then
 * shown.
 */
package unnamed;

import android.graphics.Point;
import android.view.Gravity;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.MerchantLocation;
import com.zenroro.xiaomei.util.Common;

public final class MerchantLocationMarkerClickListener implements
		BaiduMap.OnMarkerClickListener
{
	public MerchantLocationMarkerClickListener(MerchantLocation activity)
	{
		this.location = activity;
	}

	@Override
	public final boolean onMarkerClick(Marker marker)
	{
		Button button = new Button(this.location.getApplicationContext());
		button.setBackgroundResource(2130837808);
		button.setGravity(Gravity.CENTER);
		button.setPadding(0, 0, 0,
				Common.dip2px(this.location, 4.0F));

		LatLng baiduMapInstance = marker.getPosition();

		// Shift the info window 47 pixels above the marker
		Point pointInfo = MerchantLocation.getBaiduMap(
				this.location).getProjection()
				.toScreenLocation(baiduMapInstance);
		// Screen y grows downward, so subtracting 47 moves the point up.
		pointInfo.y -= 47;
		LatLng currentPosition = MerchantLocation.getBaiduMap(
				this.location).getProjection()
				.fromScreenLocation(pointInfo);
		// This is a reference comparison; any other marker gets a button with no text.
		if (marker == MerchantLocation.getMerchantMarker(this.location))
		{
			button.setText(String.valueOf(MerchantLocation.getMerchantName(this.location)));
		}

		// The -47 passed to InfoWindow is a y offset applied on top of the position that was
		// already raised above.
		MerchantLocation.setInfoWindow(this.location,new InfoWindow(button, currentPosition, -47));

		MerchantLocation.getBaiduMap(this.location).showInfoWindow(
				MerchantLocation.getInfoWindow(this.location));

		// Returning true reports the marker click as handled by this listener.
		return true;
	}

	final MerchantLocation location;
}
