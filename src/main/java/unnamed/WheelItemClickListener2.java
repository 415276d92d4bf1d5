package unnamed;

import com.zenroro.xiaomei.PersonalInfoActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

/**
 * Wheel click listener that makes the tapped index the wheel's current item, passing true so the
 * move is animated.
 */
public final class WheelItemClickListener2 implements OnWheelClickedListener {

  final PersonalInfoActivity activity;
  
  public WheelItemClickListener2(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClicked(WheelView wheelView, int itemIndex)
  {
    wheelView.setCurrentItem(itemIndex, true);
  }
}
