/*
 * Forward-geocodes the text typed into location_edit, searching within MapControlDemo's current
 * city through the demo's geocoder.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.zenroro.xiaomei.MapControlDemo;
import com.zenroro.xiaomei.R;

public final class MapSearchClickListener implements
		View.OnClickListener {
	final MapControlDemo demo;
	public MapSearchClickListener (MapControlDemo demo){
		this.demo = demo;
	}
	@Override
	public void onClick(View v) {
		// An empty or null city is replaced with a fixed default city before the request. That
		// default then stays stored in the demo for later searches.
		if (TextUtils.isEmpty(MapControlDemo.getCurrentCity(demo))) {
			MapControlDemo.setCurrentCity(demo, "北京");
		}
		EditText editText = (EditText) demo.findViewById(R.id.location_edit);
		MapControlDemo.getGeoCoder(demo).geocode(
				new GeoCodeOption().city(MapControlDemo.getCurrentCity(demo)).address(
						editText.getText().toString()));
	}

}
