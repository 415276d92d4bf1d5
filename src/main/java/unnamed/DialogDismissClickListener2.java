/*
 * Dismisses the dialog passed in at construction on click; dismissing, unlike cancelling, runs
 * only the dialog's dismiss listener and not its cancel listener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class DialogDismissClickListener2
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;
  private final Dialog dialog;

  public DialogDismissClickListener2(InputPersonalInfoFromHomeActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    dialog.dismiss();
  }
}
