/*
 * Tracks scrolling of a number wheel for the activity. It sets the activity's scrolling flag when
 * scrolling starts and clears it when scrolling ends, then writes the selected number into the
 * given text view.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class WheelScrollTextListener
  implements OnWheelScrollListener
{
  final InputPersonalInfoFromHomeActivity activity;
  private final WheelView wheelView;
  private final int offset;
  private final TextView textView;

  public WheelScrollTextListener(InputPersonalInfoFromHomeActivity activity, WheelView wheelView, int offset, TextView textView)
  {
    this.activity = activity;
    this.wheelView = wheelView;
    this.offset = offset;
    this.textView = textView;
  }

  @Override
  public final void onScrollingFinished(WheelView scrolledView)
  {
    InputPersonalInfoFromHomeActivity.setWheelScrolling(this.activity, false);
    InputPersonalInfoFromHomeActivity.setWheelChanged(this.activity, true);
    InputPersonalInfoFromHomeActivity.setWheelChanged(this.activity, false);
    // the wheel index is shifted by the first value shown on the wheel
    int value = wheelView.getCurrentItem() + offset;
    textView.setText("" + value);
  }

  @Override
  public final void onScrollingStarted(WheelView scrolledView)
  {
    InputPersonalInfoFromHomeActivity.setWheelScrolling(this.activity, true);
  }
}
