/*
 * Click handler that opens the activity's number dialog titled 体重. Its first argument, 5, matches
 * the field code that ResumeFieldSaveClickListener saves as weight.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class WeightPickerClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  public WeightPickerClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PersonalInfoActivity.showNumberDialog(activity, 5, 30, 100, 40, "体重");
  }
}
