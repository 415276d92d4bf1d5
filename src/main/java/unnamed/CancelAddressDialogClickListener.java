/*
 * Click handler that cancels the activity's shared dialog, fetched through its static accessor
 * rather than passed in. Cancelling also fires the dialog's cancel listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class CancelAddressDialogClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  public CancelAddressDialogClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PersonalInfoActivity.getDialog(activity).cancel();
  }
}
