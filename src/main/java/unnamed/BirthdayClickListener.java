/*
 * Opens the account screen's birthday dialog through the activity's static helper when the
 * birthday row is tapped.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class BirthdayClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public BirthdayClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AcountActivity.showBirthdayDialog(this.activity);
  }
}
