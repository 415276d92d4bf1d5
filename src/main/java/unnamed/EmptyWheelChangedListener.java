/*
 * Wheel change listener whose onChanged ignores every change. Attaching it meets the listener
 * interface without any effect.
 */
package unnamed;

import com.zenroro.xiaomei.EducationDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class EmptyWheelChangedListener
    implements OnWheelChangedListener
{

    public EmptyWheelChangedListener(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void onChanged(WheelView wheelview, int i, int j)
    {
    }

    final EducationDetailActivity activity;
}
