/*
 * Confirm button for the birthday picker dialog. It reads the age and the formatted date from the
 * activity's wheel and stores them in the personal detail. It then shows both in the age and
 * birthday views in the highlight colour and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.x.R;

public final class BirthdayConfirmClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  private final Dialog dialog;

  public BirthdayConfirmClickListener(PersonalInfoActivity activity, Dialog dialog2) {
    this.activity = activity;
    dialog = dialog2;
  }

  @Override
  public final void onClick(View view)
  {
    int i = activity.getResources().getColor(R.color.default_highlight_color);
    PersonalInfoActivity.getPersonalDetail(activity).age = PersonalInfoActivity.getWheelMain(activity).getAge();
    PersonalInfoActivity.getPersonalDetail(activity).birthday = PersonalInfoActivity.getWheelMain(activity).getTime();
    // The age view gets the wheel's age followed by the literal 岁, while the stored age field
    // holds getAge() without that suffix.
    PersonalInfoActivity.updateText(activity, PersonalInfoActivity.getAgeView(activity), new StringBuilder(String.valueOf(PersonalInfoActivity.getWheelMain(activity).getAge())).append("岁").toString(), i);
    PersonalInfoActivity.updateText(activity, PersonalInfoActivity.getBirthdayView(activity), PersonalInfoActivity.getWheelMain(activity).getTime(), i);
    this.dialog.dismiss();
  }
}
