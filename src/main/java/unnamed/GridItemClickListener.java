/*
 * Reacts to a tap on a grid cell by asking the activity's adapter to redraw its cells. The
 * selection state is changed by the select button's listener, not here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.album.ImageGridActivity;

/**
 * 相册项目点击监听器
 * 
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final ImageGridActivity activity; // 外部类

	public GridItemClickListener(ImageGridActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position and id are ignored; the whole grid is rebound.
		activity.adapter.notifyDataSetChanged();
	}

}
