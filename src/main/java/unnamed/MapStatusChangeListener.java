/*
 * Refreshes MapControlDemo's status on every map status event: the start, each change along the
 * way, and the finish. The MapStatus argument is not used.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.zenroro.xiaomei.MapControlDemo;

public final class MapStatusChangeListener implements
		BaiduMap.OnMapStatusChangeListener {
	final MapControlDemo demo;
	public MapStatusChangeListener (MapControlDemo demo){
		this.demo = demo;
	}
	
	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		MapControlDemo.updateStatus(demo);
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		MapControlDemo.updateStatus(demo);
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
		MapControlDemo.updateStatus(demo);
	}

}
