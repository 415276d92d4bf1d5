/*
 * Toggles the selection of one grid photo when its select button is pressed. It keeps the
 * adapter's selected count, path map and item list, the cell's icon and mask, and the confirm
 * label in step. A new pick is allowed only while Bimp.drr.size() plus the selected count plus the
 * adapter's pic count stays below its total count. At or above that limit it sends message 0 to
 * the adapter's handler instead.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.album.Bimp;
import com.zenroro.xiaomei.album.ImageGridAdapter;
import com.zenroro.xiaomei.album.ImageItem;

/**
 * 相册项目选择按钮监听器
 * 
 */
public final class GridItemSelectClickListener implements View.OnClickListener {

	/**
	 * View holder of the cell this listener was bound to; its icon and mask are updated on each
	 * toggle.
	 */
	private final GridViewHolder holder;

	private final int position;

	private final ImageItem item;

	final ImageGridAdapter adapter; // 外部类

	public GridItemSelectClickListener(ImageGridAdapter parentAdapter,
			int position, ImageItem item, GridViewHolder holder) {
		this.adapter = parentAdapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Path of the item at this position, used as both key and value in the selection map.
		String path = adapter.items.get(position).imagePath;
		System.out.println("(Bimp.drr.size() + selectTotal + picCount)"
				+ (Bimp.drr.size()
						+ ImageGridAdapter.getPosition(this.adapter) + ImageGridAdapter.getPicCount(this.adapter)));
		// Deselecting is always allowed, but selecting needs room. For example, 2 in Bimp.drr, 3
		// selected, picCount 1 and total 9 gives 6 < 9, so a new pick goes through.
		if (item.isSelected || (Bimp.drr.size() + ImageGridAdapter.getPosition(this.adapter) + ImageGridAdapter.getPicCount(this.adapter)) < ImageGridAdapter.getTotalCount(this.adapter)) {
			item.isSelected = !item.isSelected;
			if ((item.isSelected)) {
				// 判断照片是否已被选择，未被选择则添加
				holder.selectIcon.setImageResource(R.drawable.icon_data_select);
				holder.mask.setBackgroundResource(R.drawable.bg_data_select);
				// The adapter's position field serves as the running count of selected photos and
				// is what the text callback displays.
				ImageGridAdapter.setPosition(this.adapter, ImageGridAdapter.getPosition(this.adapter) + 1);
				if (ImageGridAdapter.getTextCallback(this.adapter) != null) {
					ImageGridAdapter.getTextCallback(this.adapter).onListen(
									ImageGridAdapter.getPosition(this.adapter));// 通知更新已选择照片数
				}
				// ConfirmClickListener later reads this map's values as the paths to upload.
				this.adapter.map.put(path, path); // 记录此照片的路径
				this.adapter.list.add(this.adapter.items.get(position));
			} else if (!item.isSelected) {
				// 判断照片是否已被选择，已被选择则移除
				holder.selectIcon.setImageResource(-1);
				// A fully transparent background removes the selection tint from the mask.
				holder.mask.setBackgroundColor(0x00000000);
				ImageGridAdapter.setPosition(this.adapter, ImageGridAdapter.getPosition(this.adapter) + (-1));
				if (ImageGridAdapter.getTextCallback(this.adapter) != null) {
					ImageGridAdapter.getTextCallback(this.adapter).onListen(
							ImageGridAdapter.getPosition(this.adapter));// 通知更新已选择照片数
				}
				this.adapter.map.remove(path);
				this.adapter.list.remove(this.adapter.items.get(position));
			}
		} else if ((Bimp.drr.size() + ImageGridAdapter.getPosition(this.adapter) + ImageGridAdapter.getPicCount(this.adapter )) >= ImageGridAdapter.getTotalCount(this.adapter)) {
			if (item.isSelected) {
				item.isSelected = !item.isSelected ? true : false;
				holder.selectIcon.setImageResource(-1);
				ImageGridAdapter.setPosition(this.adapter, ImageGridAdapter.getPosition(this.adapter) + (-1));
				this.adapter.map.remove(path);
				this.adapter.list.remove(this.adapter.items.get(position));
			} else {
				// At the limit an unselected photo stays unselected, and message 0 goes to the
				// adapter's handler.
				Message.obtain(ImageGridAdapter.getHandler(this.adapter), 0).sendToTarget();
			}
		}
	}
}
