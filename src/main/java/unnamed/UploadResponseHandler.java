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

  public UploadResponseHandler(InputPersonalInfoFromHomeActivity paramInputPersonalInfoFromHomeActivity)
  {
    this.activity = paramInputPersonalInfoFromHomeActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    BaseBean localBaseBean = (BaseBean)paramMessage.obj;
    if (localBaseBean.success == 1)
    {
      InputPersonalInfoFromHomeActivity.setImageName(this.activity, localBaseBean.data);
      this.activity.imageLoader.displayImage("http://img.jobs.example/img/main/resume/" + InputPersonalInfoFromHomeActivity.getImageName(this.activity), InputPersonalInfoFromHomeActivity.getLogoImageView(this.activity));
      InputPersonalInfoFromHomeActivity.markImageUploaded(this.activity);
      File localFile = new File(InputPersonalInfoFromHomeActivity.getCropImagePath(this.activity));
      if (localFile.exists())
        localFile.delete();
      localFile = new File("/sdcard/temp.jpg");
      if (localFile.exists())
        localFile.delete();
    }
    else
    {
      MentionUtil.showToast(this.activity, localBaseBean.error);
    }
  }
}
