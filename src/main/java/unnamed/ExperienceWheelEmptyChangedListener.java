/*
 * Wheel change listener whose handler does nothing, for wheels where a position change needs no
 * reaction; registering it adds no state or behaviour.
 */
package unnamed;

import com.zenroro.xiaomei.ExperienceDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class ExperienceWheelEmptyChangedListener implements OnWheelChangedListener {
    final ExperienceDetailActivity activity;

    public ExperienceWheelEmptyChangedListener(ExperienceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
    }
}
