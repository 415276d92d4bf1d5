/*
 * Click handler that cancels the dialog it was built with. Cancel rather than dismiss is used, so
 * the dialog's cancel listener, when present, is notified.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class CancelPickerClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  private final Dialog dialog;

  public CancelPickerClickListener(PersonalInfoActivity activity, Dialog dialog2) {
    this.activity = activity;
    dialog = dialog2;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.cancel();
  }
}
