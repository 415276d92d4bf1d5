/*
 * Handles the confirm button of the delete dialog for one resume photo. It records which grid
 * position is being deleted, then posts the photo id to the delete endpoint. The reply arrives on
 * the activity's upload handler.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.ResumePhotoListItem;
import com.zenroro.xiaomei.controller.CommonController;

final class DeleteConfirmClickListener implements View.OnClickListener {
	final PhotoDeleteClickListener parent;
	private final int position;
	private final ResumePhotoListItem item;
	DeleteConfirmClickListener(PhotoDeleteClickListener parent,
			int position, ResumePhotoListItem item) {
		this.parent = parent;
		this.position = position;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The index is saved before the request so the reply handler can remove the same list
		// entry once the server confirms.
		ResumeUploadPicActivity.setPendingIndex(parent.adapter.activity, position);
		// The activity's shared map is reused, so keys left in it by earlier calls stay next to
		// id.
		parent.adapter.activity.map.put("id", item.id);
		CommonController.getInstance().post("http://api.jobs.example/User/delUserResumePhoto", parent.adapter.activity.map, parent.adapter.activity,
				ResumeUploadPicActivity.getUploadHandler(parent.adapter.activity), BaseBean.class);
	}
}
