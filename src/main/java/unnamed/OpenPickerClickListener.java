/*
 * Click handler that opens the activity's birthday picker dialog through its static helper; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class OpenPickerClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  public OpenPickerClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PersonalInfoActivity.showBirthdayDialog(activity);
  }
}
