/*
 * Handles the server's reply to a phone number update. On success it returns the entered number to
 * the caller, and in every case it closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ChangePhoneActivity;
import com.zenroro.xiaomei.bean.BaseBean;

public final class ChangePhoneHandler extends Handler
{
  final ChangePhoneActivity activity;

  public ChangePhoneHandler(ChangePhoneActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    if (((BaseBean)msg.obj).success == 1)
    {
      Intent intent = new Intent();
      // The number is read again from the input field, trimmed, so the caller gets the typed text
      // rather than a value from the reply.
      intent.putExtra("phone", ChangePhoneActivity.getPhoneInput(this.activity).getText().toString().trim());
      this.activity.setResult(22, intent);
    }
    // Also reached on failure, so a failed update closes the screen with no result set.
    this.activity.finish();
  }
}
