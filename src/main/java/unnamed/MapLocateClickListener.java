/*
 * Places the marker at MapControlDemo's current location on click. getCurrentLocation must be
 * non-null, and the selection and status are left unchanged.
 */
package unnamed;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.zenroro.xiaomei.MapControlDemo;

public final class MapLocateClickListener implements
		View.OnClickListener {
	final MapControlDemo demo;
	public MapLocateClickListener (MapControlDemo demo){
		this.demo=demo;
	}
	@Override
	public void onClick(View v) {
		MapControlDemo.placeMarkerFor(demo,
				new LatLng(MapControlDemo.getCurrentLocation(demo).getLatitude(),
						MapControlDemo.getCurrentLocation(demo).getLongitude()));
	}

}
