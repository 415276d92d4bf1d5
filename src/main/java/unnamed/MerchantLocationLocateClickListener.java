/*
 * Moves the map camera back and forth between the user's current position and the merchant's
 * position on successive clicks. The click counter that drives this is held by the
 * MerchantLocation screen. On even counts the camera centres on the current position. On odd
 * counts it uses the merchant's stored address, which is read as a comma-separated
 * latitude,longitude pair.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.MerchantLocation;
import com.zenroro.xiaomei.util.MentionUtil;

public final class MerchantLocationLocateClickListener implements
		android.view.View.OnClickListener
{
	public MerchantLocationLocateClickListener(MerchantLocation handler)
	{
		this.location = handler;
	}

	/**
	 * Alternates between centering the map on the current position and on
	 * the merchant's position.
	 */
	@Override
	public final void onClick(View view)
	{
		String[] addressList;

		// Counts 0, 2, 4… centre the camera on the current location and counts 1, 3, 5… target the
		// merchant. So the first click (count 0) shows the user and the second click (count 1)
		// shows the merchant.
		if (MerchantLocation.getClickCount(this.location) % 2 == 0)
		{
			MapStatusUpdate mapPosition = MapStatusUpdateFactory
					.newLatLng(new LatLng(
							MerchantLocation.getCurrentLatLng(this.location).latitude,
							MerchantLocation.getCurrentLatLng(this.location).longitude));
			MerchantLocation.getBaiduMap(this.location).animateMapStatus(
					mapPosition);
		} else
		{
			// An address that is empty or at most five characters long counts as unset. In that
			// case the camera stays on the current location and a toast is shown instead.
			if (TextUtils.isEmpty(MerchantLocation
					.getMerchantAddress(this.location))
					|| MerchantLocation.getMerchantAddress(
							this.location).length() <= 5)
			{
				MapStatusUpdate mapPosition = MapStatusUpdateFactory
						.newLatLng(new LatLng(
								MerchantLocation
										.getCurrentLatLng(this.location).latitude,
								MerchantLocation
										.getCurrentLatLng(this.location).longitude));
				MerchantLocation.getBaiduMap(this.location)
						.animateMapStatus(mapPosition);
				MentionUtil
						.showToast(this.location, "该商家尚未设置地图位置");
			} else
			{
				addressList = MerchantLocation.getMerchantAddress(
						this.location).split(",");
				if (addressList != null)
				{
					// The first part is the latitude and the second the longitude; for example
					// "31.23,121.47" gives latitude 31.23 and longitude 121.47. The stored value
					// needs at least two comma-separated numbers for this to parse.
					MapStatusUpdate mapPosition = MapStatusUpdateFactory
							.newLatLng(new LatLng(Double
									.parseDouble(addressList[0]), Double
									.parseDouble(addressList[1])));
					MerchantLocation.getBaiduMap(this.location)
							.animateMapStatus(mapPosition);
				}
			}
		}
		// The counter advances on every click, including the fallback case, so the next click
		// always goes to the other branch.
		MerchantLocation.setClickCount(this.location,MerchantLocation.getClickCount(this.location) + 1);

	}

	final MerchantLocation location;

}
