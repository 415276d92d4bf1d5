/*
 * Wheel change listener whose callback is empty. It keeps the activity reference but ignores every
 * change notification, so attaching it alters no state or view.
 */
package unnamed;

import com.zenroro.xiaomei.PersonalInfoActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class BlankWheelChangedListener implements OnWheelChangedListener {

  final PersonalInfoActivity activity;
  
  public BlankWheelChangedListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
  }
}
