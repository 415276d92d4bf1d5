/*
 * Scrolls a wheel to whichever item was tapped, with animation enabled by the true argument, so
 * tapping a visible row selects it as a drag would.
 */
package unnamed;

import com.zenroro.xiaomei.ExperienceDetailActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class ExperienceWheelItemClickListener implements OnWheelClickedListener {
    final ExperienceDetailActivity activity;

    public ExperienceWheelItemClickListener(ExperienceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(WheelView wheel, int itemIndex) {
        wheel.setCurrentItem(itemIndex, true);
    }
}
