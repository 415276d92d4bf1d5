/*
 * Handles taps on the push switch. When the switch is on, it shows the close dialog for
 * confirmation instead of stopping push directly. When it is off, it checks the switch and starts
 * push work with the api_key meta value.
 */
package unnamed;

import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.x.service.PushUtils;

public final class PushToggleClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public PushToggleClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    if (AcountActivity.getPushSwitch(this.activity).isChecked())
    {
      // Turning push off is left to the dialog's confirm action.
      AcountActivity.showPushCloseDialog(this.activity);
      return;
    }
    AcountActivity.getPushSwitch(this.activity).setChecked(true);
    // The api_key is read from the app's meta-data by PushUtils.
    PushManager.startWork(this.activity, 0, PushUtils.getMetaValue(this.activity, "api_key"));
  }
}
