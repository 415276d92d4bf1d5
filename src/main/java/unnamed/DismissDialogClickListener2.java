/*
 * Click handler that closes the dialog supplied at construction with dismiss, not cancel, so the
 * dialog's cancel listener, if any, is not called.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class DismissDialogClickListener2 implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  private final Dialog dialog;

  public DismissDialogClickListener2(PersonalInfoActivity activity, Dialog dialog2) {
    this.activity = activity;
    dialog = dialog2;
  }

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
  }
}
