/*
 * Handles the OK button of the delete-confirmation dialog. It records the row position on
 * MyPicFragment, then posts the picture's image_id as "imageId" to the photo-delete endpoint
 * through CommonController. The reply is parsed as BaseBean and goes to the fragment's upload
 * handler, so all follow-up after the request happens in that handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadAlbumItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.MyPicFragment;

import java.util.LinkedHashMap;

// 确认删除图片
final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final DeleteLongClickListener parent;

    private final int position;

    private final UploadAlbumItem item;

    DeleteConfirmListener2(DeleteLongClickListener parent,
                           int position, UploadAlbumItem item) {
        this.parent = parent;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This is set before the request is sent, so the position is already in place whenever the
        // reply reaches the upload handler.
        MyPicFragment.setSelectedIndex(this.parent.adapter.fragment, position);
        LinkedHashMap<String, String> param = new LinkedHashMap<String, String>(); // 接口参数
        param.put("imageId", item.image_id);
        CommonController.getInstance().post("http://api.app.example/company/delCompanyPhoto", param,
                this.parent.adapter.fragment.context, MyPicFragment.getUploadHandler(this.parent.adapter.fragment),
                BaseBean.class);
    }
}
