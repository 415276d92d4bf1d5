/*
 * Click handler that finishes the personal info activity it was created with, closing that screen.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class FinishActivityClickListener2 implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  public FinishActivityClickListener2(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.finish();
  }
}
