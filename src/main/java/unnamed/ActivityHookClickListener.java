/*
 * Click listener that opens the account activity's avatar picker dialog on any click, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class ActivityHookClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public ActivityHookClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AcountActivity.showAvatarPickerDialog(this.activity);
  }
}
