/*
 * Updates the confirm button label with the number of selected photos each time the grid adapter
 * reports a new count.
 */
package unnamed;

import com.zenroro.xiaomei.album.ImageGridActivity;
import com.zenroro.xiaomei.album.ImageGridAdapter;

public final class ConfirmTextCallback implements ImageGridAdapter.TextCallback {

	final ImageGridActivity activity; // 外部类

	public ConfirmTextCallback(ImageGridActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public final void onListen(int count) {
		// For a count of 3 the label reads 确认上传(3).
		activity.bt.setText("确认上传(" + count + ")"); // 显示已选中的照片数量
	}

}
