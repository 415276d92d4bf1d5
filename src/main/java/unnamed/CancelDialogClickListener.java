/*
 * Click handler that closes the dialog supplied at construction by cancelling it. Any cancel
 * listener registered on that dialog therefore runs as part of the close.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class CancelDialogClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  private final Dialog dialog;

  public CancelDialogClickListener(PersonalInfoActivity activity, Dialog dialog2) {
    this.activity = activity;
    dialog = dialog2;
  }

  @Override
  public final void onClick(View view) {
    this.dialog.cancel();
  }
}
