/*
 * Scroll listener for a number wheel. It raises the activity's scrolling flag when a drag starts.
 * When scrolling stops, it lowers the flag and shows offset plus the current index, for example 30
 * + 12 = "42". The raised flag lets WheelChangedNumberListener skip its updates mid-scroll, so the
 * value is written once at the end.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.PersonalInfoActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class WheelScrollNumberListener implements OnWheelScrollListener {

  final PersonalInfoActivity activity;
  
  private final int offset;

  private final WheelView wheel;

  private final TextView valueView;

  public WheelScrollNumberListener(PersonalInfoActivity activity, WheelView wheel2, int offset2, TextView valueView2) {
    this.activity = activity;
    wheel = wheel2;
    offset = offset2;
    valueView = valueView2;
  }

  @Override
  public final void onScrollingStarted(WheelView wheelView)
  {
    PersonalInfoActivity.setTimeScrolled(activity, true);
  }

  @Override
  public final void onScrollingFinished(WheelView wheelView)
  {
    PersonalInfoActivity.setTimeScrolled(activity, false);
    PersonalInfoActivity.setTimeChanged(activity, true);
    PersonalInfoActivity.setTimeChanged(activity, false);
    int i = wheel.getCurrentItem() + offset;
    valueView.setText("" + i);
  }
}
