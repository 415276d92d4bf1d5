/*
 * When a wheel item is tapped, scrolls that wheel to the tapped index with animation, making the
 * tapped item the current one.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class WheelItemClickListener
  implements OnWheelClickedListener
{
  final InputPersonalInfoFromHomeActivity activity;

  public WheelItemClickListener(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClicked(WheelView wheelView, int index)
  {
    wheelView.setCurrentItem(index, true);
  }
}
