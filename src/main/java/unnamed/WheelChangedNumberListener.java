/*
 * Change listener for a number wheel that shows offset plus the wheel's current index in a text
 * view. It acts only when the activity's scrolling flag is off; for example, offset 30 with index
 * 12 shows "42".
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.PersonalInfoActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class WheelChangedNumberListener implements OnWheelChangedListener {

  final PersonalInfoActivity activity;
  
  private final int offset;

  private final WheelView wheel;

  private final TextView valueView;

  public WheelChangedNumberListener(PersonalInfoActivity activity, WheelView wheel2, int offset2, TextView valueView2) {
    this.activity = activity;
    wheel = wheel2;
    offset = offset2;
    valueView = valueView2;
  }

  @Override
  public final void onChanged(WheelView wheelView, int oldValue, int newValue)
  {
    // While the wheel is scrolling, the scroll listener updates the value when it stops
    if(!PersonalInfoActivity.isTimeScrolled(activity)) {
      PersonalInfoActivity.setTimeChanged(activity, true);
      PersonalInfoActivity.setTimeChanged(activity, false);
      // The value is read from the wheel held at construction, not from the newValue argument.
      int i = offset + wheel.getCurrentItem();
      valueView.setText("" + i);
    }
  }
}
