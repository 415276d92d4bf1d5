/*
 * Wheel change listener that keeps a reference to the activity but does nothing when the wheel's
 * value changes.
 */
package unnamed;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class EmptyWheelChangedListener2 implements OnWheelChangedListener {

    final InputPersonalInfoActivity activity;

    public EmptyWheelChangedListener2(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        
    }

}
