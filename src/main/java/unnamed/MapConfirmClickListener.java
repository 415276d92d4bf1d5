/*
 * Confirms the point picked on the map. With a selection, it returns the latitude and longitude as
 * the extras "currentlat" and "currentlng" under result code 21, then closes MapControlDemo.
 * Without a selection, it shows a toast asking the user to choose a location.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.MapControlDemo;
import com.zenroro.xiaomei.util.MentionUtil;

public final class MapConfirmClickListener implements View.OnClickListener {
	final MapControlDemo demo;
	public MapConfirmClickListener (MapControlDemo demo){
		this.demo = demo;
	}
	@Override
	public void onClick(View v) {
		if (MapControlDemo.getSelectedLatLng(demo) != null) {
			Intent intent = new Intent();
			// 保存经纬度
			intent.putExtra("currentlat", MapControlDemo
					.getSelectedLatLng(demo).latitude);
			intent.putExtra("currentlng", MapControlDemo
					.getSelectedLatLng(demo).longitude);
			// The result must be set before finish so that it is delivered to the caller.
			demo.setResult(21, intent);
			demo.finish();
		} else {
			MentionUtil.showToast(demo, "请选择位置");
		}
	}

}
