/*
 * Confirms the age and birthday picked on the activity's date wheel. On click it copies the
 * wheel's age and time into the activity's personal info, shows both in their text views in the
 * highlight color, and then dismisses the dialog it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.x.R;

public final class AgeBirthdayConfirmListener
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;
  private final Dialog dialog;

  public AgeBirthdayConfirmListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // The color is looked up once per click and applied to both labels.
    int color = this.activity.getResources().getColor(R.color.default_highlight_color);
    InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).age = InputPersonalInfoFromHomeActivity.getWheelMain(this.activity).getAge();
    InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).birthday = InputPersonalInfoFromHomeActivity.getWheelMain(this.activity).getTime();
    // The age label is the wheel's age with the 岁 suffix, so an age of 25 shows as 25岁.
    InputPersonalInfoFromHomeActivity.showSelection(this.activity, InputPersonalInfoFromHomeActivity.getAgeTextView(this.activity), InputPersonalInfoFromHomeActivity.getWheelMain(this.activity).getAge() + "岁", color);
    InputPersonalInfoFromHomeActivity.showSelection(this.activity, InputPersonalInfoFromHomeActivity.getBirthdayTextView(this.activity), InputPersonalInfoFromHomeActivity.getWheelMain(this.activity).getTime(), color);
    dialog.dismiss();
  }
}
