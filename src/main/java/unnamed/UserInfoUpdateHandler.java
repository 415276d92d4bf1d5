/*
 * Handles the reply to a user info update. On success it saves the activity's current user info to
 * the cache under userIndexResp and shows a toast meaning "updated"; otherwise it shows the
 * reply's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class UserInfoUpdateHandler extends Handler
{
  final AcountActivity activity;

  public UserInfoUpdateHandler(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    BaseBean resp = (BaseBean)msg.obj;
    if (resp.success == 1)
    {
      // The cache gets the activity's in-memory user info, not the reply, so local edits must be
      // applied before the request is sent.
      this.activity.mCache.put("userIndexResp", AcountActivity.getUserInfo(this.activity));
      MentionUtil.showToast(this.activity, "更新成功");
      return;
    }
    MentionUtil.showToast(this.activity, resp.error);
  }
}
