package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * Handles the reply to the avatar upload: on success the saved picture is shown as the avatar and,
 * when the server names the stored picture in data, the cached user info takes it as the logo.
 */
public final class UploadLogoHandler extends Handler
{
  final AcountActivity activity;

  public UploadLogoHandler(AcountActivity activity)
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
      this.activity.imageLoader.displayImage("file://" + AcountActivity.getPhotoPath(this.activity), AcountActivity.getAvatarView(this.activity), AcountActivity.getImageOptions(this.activity));
      if (!TextUtils.isEmpty(resp.data))
      {
        SharedPreferenceUtil.putInfoString(this.activity, "user_logo", resp.data);
        if (AcountActivity.getUserInfo(this.activity) != null)
        {
          AcountActivity.getUserInfo(this.activity).list.company.logo = resp.data;
          this.activity.mCache.put("userIndexResp", AcountActivity.getUserInfo(this.activity));
        }
      }
      MentionUtil.showToast(this.activity, "上传成功");
      return;
    }
    MentionUtil.showToast(this.activity, resp.error);
  }
}
