/*
 * Date-change callback for the birthday wheel. It copies the wheel's current formatted time into
 * the given text view on each change and leaves the stored personal detail untouched.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.view.WheelMain.UpdateDateEvent;

public final class BirthdayUpdateListener implements UpdateDateEvent {

  final PersonalInfoActivity activity;
  
  private final TextView valueView;

  public BirthdayUpdateListener(PersonalInfoActivity activity, TextView valueView2) {
    this.activity = activity;
    valueView = valueView2;
  }

  @Override
  public final void eventType()
  {
    valueView.setText(PersonalInfoActivity.getWheelMain(activity).getTime());
  }
}
