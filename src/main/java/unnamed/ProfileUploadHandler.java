package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

import java.io.File;

/**
 * Handles the photo upload reply: shows the stored picture, saves it on the resume and deletes the
 * local copies. On failure the server's error is shown and the copies are kept.
 */
public final class ProfileUploadHandler extends Handler {
	final InputPersonalInfoFromOtherActivity activity;

	public ProfileUploadHandler(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseBean bean = (BaseBean) msg.obj;
		if (bean.success == 1) {
			// data holds the stored file name, which saveResume sends as logo_1
			InputPersonalInfoFromOtherActivity.setLogoUrl(activity, bean.data);
			activity.imageLoader.displayImage("http://img.jobs.example/img/main/resume/" + InputPersonalInfoFromOtherActivity.getLogoUrl(activity), InputPersonalInfoFromOtherActivity.getPickedImageView(activity));
			InputPersonalInfoFromOtherActivity.saveResume(activity);
			File photo = new File(InputPersonalInfoFromOtherActivity.getPhotoPath(activity));
			if (photo.exists())
				photo.delete();
			File temp = new File(Uri.parse("file:///sdcard/temp.jpg").getPath());
			if (temp.exists())
				temp.delete();
		} else {
			MentionUtil.showToast(activity, bean.error);
		}
	}
}
