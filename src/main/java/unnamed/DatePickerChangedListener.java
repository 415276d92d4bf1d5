/*
 * Wheel change listener for the education date picker that copies the year and month wheels into
 * two text labels. It does nothing while the activity's scrolling flag is set.
 * DatePickerScrollListener sets that flag when a drag starts and fills the labels itself when the
 * drag ends.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.EducationDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class DatePickerChangedListener
    implements OnWheelChangedListener
{

    public DatePickerChangedListener(EducationDetailActivity educationdetailactivity, WheelView wheelview, WheelView wheelview1, TextView textview, TextView textview1)
    {
        super();
        activity = educationdetailactivity;
        yearWheel = wheelview;
        // Year shown for wheel index 0. The year wheel's items must start at this same year for
        // the label to show the right year.
        baseYear = 1989;
        monthWheel = wheelview1;
        yearLabel = textview;
        monthLabel = textview1;
    }

    /**
     * The old and new index arguments are overwritten. Both labels are read from both wheels'
     * current items, so a change on either wheel refreshes both labels.
     */
    public void onChanged(WheelView wheelview, int i, int j)
    {
        if(!EducationDetailActivity.isTimeScrolled(activity))
        {
            EducationDetailActivity.setTimeChanged(activity, true);
            EducationDetailActivity.setTimeChanged(activity, false);
            // year wheel index 0 corresponds to baseYear, month wheel index 0 to January
            i = yearWheel.getCurrentItem() + baseYear;
            // For example, year index 25 and month index 11 give 25 + 1989 = 2014 and 11 + 1 = 12.
            j = monthWheel.getCurrentItem() + 1;
            yearLabel.setText((new StringBuilder()).append(i).toString());
            monthLabel.setText((new StringBuilder()).append(j).toString());
        }
    }

    final EducationDetailActivity activity;
    private final int baseYear;
    private final TextView monthLabel;
    private final WheelView monthWheel;
    private final TextView yearLabel;
    private final WheelView yearWheel;
}
