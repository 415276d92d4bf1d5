/*
 * Wheel click listener that makes the clicked item the current one, with animation, so a tap
 * selects a value just as a drag does.
 */
package unnamed;

import com.zenroro.xiaomei.EducationDetailActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class WheelItemClickListener3
    implements OnWheelClickedListener
{

    public WheelItemClickListener3(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void onItemClicked(WheelView wheelview, int i)
    {
        wheelview.setCurrentItem(i, true);
    }

    final EducationDetailActivity activity;
}
