/*
 * Handles an image upload reply for the personal info screen opened from home: on success it
 * stores the returned image name, loads the hosted image into the logo view, marks the upload done
 * and deletes the local crop file and a fixed temp file; on failure it shows the server's error as
 * a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

import java.io.File;

public final class UploadResponseHandler extends Handler
{
  final InputPersonalInfoFromHomeActivity activity;

  public UploadResponseHandler(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    BaseBean resp = (BaseBean)msg.obj;
    if (resp.success == 1)
    {
      // resp.data is taken as the stored image name and appended to the image base address.
      InputPersonalInfoFromHomeActivity.setImageName(this.activity, resp.data);
      this.activity.imageLoader.displayImage("http://img.jobs.example/img/main/resume/" + InputPersonalInfoFromHomeActivity.getImageName(this.activity), InputPersonalInfoFromHomeActivity.getLogoImageView(this.activity));
      InputPersonalInfoFromHomeActivity.markImageUploaded(this.activity);
      // The local files are no longer needed once the image is hosted; the exists checks skip
      // files already gone.
      File file = new File(InputPersonalInfoFromHomeActivity.getCropImagePath(this.activity));
      if (file.exists())
        file.delete();
      file = new File("/sdcard/temp.jpg");
      if (file.exists())
        file.delete();
    }
    else
    {
      MentionUtil.showToast(this.activity, resp.error);
    }
  }
}
