/*
 * Back-button listener that closes the change-phone screen by finishing its activity on any click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ChangePhoneActivity;

public final class ChangePhoneBackClickListener
  implements View.OnClickListener
{
  final ChangePhoneActivity activity;

  public ChangePhoneBackClickListener(ChangePhoneActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
