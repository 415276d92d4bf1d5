/*
 * Click handler that dismisses the dialog it was constructed with. Because it uses dismiss, any
 * cancel listener on that dialog does not run.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class DismissPickerClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  private final Dialog dialog;

  public DismissPickerClickListener(PersonalInfoActivity activity, Dialog dialog2) {
    this.activity = activity;
    dialog = dialog2;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
