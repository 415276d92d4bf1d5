package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

/**
 * cancel() runs the dialog's cancel listener, if one is set, and then dismisses it.
 */
public final class DialogCancelClickListener
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;
  private final Dialog dialog;

  public DialogCancelClickListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    dialog.cancel();
  }
}
