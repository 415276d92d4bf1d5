package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ChangePhoneActivity;
import com.zenroro.xiaomei.bean.BaseBean;

public final class ChangePhoneHandler extends Handler
{
  final ChangePhoneActivity activity;

  public ChangePhoneHandler(ChangePhoneActivity paramChangePhoneActivity)
  {
    this.activity = paramChangePhoneActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    if (((BaseBean)paramMessage.obj).success == 1)
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("phone", ChangePhoneActivity.getPhoneInput(this.activity).getText().toString().trim());
      this.activity.setResult(22, localIntent);
    }
    this.activity.finish();
  }
}
