/*
 * Closes MapControlDemo on click. No result is set here.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MapControlDemo;

public final class MapFinishClickListener implements
		View.OnClickListener {
	final MapControlDemo demo;
	public MapFinishClickListener (MapControlDemo demo){
		this.demo = demo;
	}
	@Override
	public void onClick(View v) {
		demo.finish();
	}

}
