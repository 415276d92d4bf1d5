/*
 * Handles the server reply to a photo upload. On success it stores the returned file name on the
 * activity, loads the photo view from the resume image path plus that name, and saves the resume.
 * It then removes the saved photo file and the temporary image if they exist. On failure the
 * reply's error text is shown as a toast.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

import java.io.File;

public final class PhotoUploadHandler extends Handler {

    final InputPersonalInfoActivity activity;

    public PhotoUploadHandler(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj is cast to BaseBean, so any other object type throws ClassCastException; only
        // success == 1 counts as success.
        BaseBean bean = (BaseBean) msg.obj;
        if (bean.success == 1) {
            InputPersonalInfoActivity.setPhotoFileName(activity, bean.data);
            activity.imageLoader.displayImage(
                    "http://img.jobs.example/img/main/resume/"
                            + InputPersonalInfoActivity.getPhotoFileName(activity), InputPersonalInfoActivity.getPhotoView(activity));
            InputPersonalInfoActivity.saveResume(activity);
            File temp = new File(InputPersonalInfoActivity.getSavedPhotoPath(activity));
            if (temp.exists()) {
                temp.delete();
            }
            // the temp image is stored as a file URI, so take its path
            File temp2 = new File(Uri.parse("file:///sdcard/temp.jpg").getPath());
            if (temp2.exists()) {
                temp2.delete();
            }
        } else {
            MentionUtil.showToast(activity, bean.error);
        }
    }

}
