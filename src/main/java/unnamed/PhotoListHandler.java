/*
 * Builds the photo grid from the resume preview reply. The reply is stored on the activity and the
 * server's photos are appended to the activity's list. One empty entry is appended last in both
 * branches to act as the add cell. Then a new adapter over that same list is created and set on
 * the grid. On a failed or empty reply only the empty entry is added and any non-empty error text
 * is toasted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.bean.MyResumePreviewInfoResp;
import com.zenroro.xiaomei.bean.ResumePhotoListItem;
import com.zenroro.xiaomei.util.MentionUtil;

public final class PhotoListHandler extends Handler {
	final ResumeUploadPicActivity activity;
	public PhotoListHandler(ResumeUploadPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ResumeUploadPicActivity.setResumePreview(activity, (MyResumePreviewInfoResp) msg.obj);
		ResumePhotoListItem item = new ResumePhotoListItem();
		if (ResumeUploadPicActivity.getResumePreview(activity).success == 1 && ResumeUploadPicActivity.getResumePreview(activity).list != null
				&& ResumeUploadPicActivity.getResumePreview(activity).list.resumeInfo.photoList != null) {
			// Entries are appended rather than replaced, so a second reply adds to whatever the
			// list already holds.
			for (int i = 0; i < ResumeUploadPicActivity.getResumePreview(activity).list.resumeInfo.photoList.size(); i++) {
				activity.photoList.add(ResumeUploadPicActivity.getResumePreview(activity).list.resumeInfo.photoList.get(i));
			}
			activity.photoList.add(item);
		} else {
			activity.photoList.add(item);
			if (!TextUtils.isEmpty(ResumeUploadPicActivity.getResumePreview(activity).error)) {
				MentionUtil.showToast(activity, ResumeUploadPicActivity.getResumePreview(activity).error);
			}
		}
		// ArrayAdapter wraps activity.photoList directly, so later changes to that list appear
		// after notifyDataSetChanged.
		ResumeUploadPicActivity.setPhotoAdapter(activity, new PhotoListAdapter(activity, activity, activity.photoList));
		ResumeUploadPicActivity.getPhotoGrid(activity).setAdapter(ResumeUploadPicActivity.getPhotoAdapter(activity));
	}
}
