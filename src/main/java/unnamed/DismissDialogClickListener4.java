/*
 * Click listener that cancels the dialog it was given on any click, leaving the account activity
 * as it is.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class DismissDialogClickListener4
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public DismissDialogClickListener4(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    this.dialog.cancel();
  }
}
