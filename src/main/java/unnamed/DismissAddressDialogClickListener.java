/*
 * Click handler that dismisses the activity's shared dialog without cancelling it, so no cancel
 * listener on that dialog is called.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class DismissAddressDialogClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  public DismissAddressDialogClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PersonalInfoActivity.getDialog(activity).dismiss();
  }
}
