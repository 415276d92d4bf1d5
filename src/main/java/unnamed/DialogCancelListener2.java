/*
 * Cancels the dialog given at construction when the bound view is tapped, which closes it and
 * fires any cancel listener that dialog has.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class DialogCancelListener2
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;
  /**
   * Fixed at construction; every tap cancels this same dialog.
   */
  private final Dialog exitDialog;

  public DialogCancelListener2(InputPersonalInfoActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.exitDialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.exitDialog.cancel();
  }
}
