/*
 * Closes the activity's city dialog when the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class CancelPopupListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;

  public CancelPopupListener(InputPersonalInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Cancelling, rather than dismissing, also fires any cancel listener set on that dialog.
    InputPersonalInfoActivity.getCityDialog(this.activity).cancel();
  }
}
