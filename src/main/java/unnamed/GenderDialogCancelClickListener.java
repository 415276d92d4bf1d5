/*
 * Closes the dialog it was built with, without making any choice.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class GenderDialogCancelClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public GenderDialogCancelClickListener(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    // Cancel rather than dismiss, so any cancel listener set on the dialog runs as well.
    this.dialog.cancel();
  }
}
