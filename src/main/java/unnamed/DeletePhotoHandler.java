/*
 * Processes the server reply to a photo deletion. On success it closes the confirm dialog, toasts
 * a success message, removes the entry at the index saved before the request and refreshes the
 * grid. Otherwise it toasts the server error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class DeletePhotoHandler extends Handler {
	final ResumeUploadPicActivity activity;
	public DeletePhotoHandler(ResumeUploadPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean result1 = (BaseBean) msg.obj;
		if (result1.success == 1) {
			activity.myDialog.dismiss();
			MentionUtil.showToast(activity, "删除成功");
			// Removal uses the saved position, so the list must not shift between the request and
			// this reply.
			activity.photoList.remove(ResumeUploadPicActivity.getPendingIndex(activity));
			ResumeUploadPicActivity.getPhotoAdapter(activity).notifyDataSetChanged();
		} else {
			MentionUtil.showToast(activity, result1.error);
		}
	}
}
