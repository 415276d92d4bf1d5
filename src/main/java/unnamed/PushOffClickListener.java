/*
 * Confirms turning push off from the close dialog. It stops push work, unchecks the switch and
 * dismisses the activity's dialog.
 */
package unnamed;

import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.zenroro.xiaomei.AcountActivity;

public final class PushOffClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public PushOffClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    PushManager.stopWork(this.activity);
    AcountActivity.getPushSwitch(this.activity).setChecked(false);
    this.activity.myDialog.dismiss();
  }
}
