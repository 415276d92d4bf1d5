/*
 * Click handler that opens the activity's number dialog titled 身高. Its first argument, 4, matches
 * the field code that ResumeFieldSaveClickListener saves as height.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class HeightPickerClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  public HeightPickerClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PersonalInfoActivity.showNumberDialog(activity, 4, 150, 210, 160, "身高");
  }
}
