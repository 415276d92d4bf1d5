/*
 * Handles a long press on a thumbnail; UploadAlbumAdapter attaches one to each thumbnail. It opens
 * a confirm dialog. The OK button runs DeleteConfirmListener2 with the position and item captured
 * here, and the cancel button runs CancelDeleteListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zenroro.xiaomei.bean.UploadAlbumItem;

// 删除监听器
final class DeleteLongClickListener implements View.OnLongClickListener {
    final UploadAlbumAdapter adapter;
    private final UploadAlbumItem item;
    private final int position;

    DeleteLongClickListener(UploadAlbumAdapter adapter, int position, UploadAlbumItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.fragment.context).setTitle("确认删除?")
                .setPositiveButton("确定", new DeleteConfirmListener2(this, position, item))
                .setNegativeButton("取消", new CancelDeleteListener(this))
                .show();
        // Returning false leaves the long press unconsumed, so the view can still treat the
        // release as an ordinary click.
        return false;
    }
}
