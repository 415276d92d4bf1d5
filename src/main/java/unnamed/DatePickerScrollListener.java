/*
 * Scroll listener that works with DatePickerChangedListener. It raises the activity's scrolling
 * flag while a wheel is being dragged. When scrolling stops, it clears the flag and writes the
 * final year and month into the labels. This way the labels update once per drag, not on every
 * step in between.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.EducationDetailActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class DatePickerScrollListener
    implements OnWheelScrollListener
{

    public DatePickerScrollListener(EducationDetailActivity educationdetailactivity, WheelView wheelview, WheelView wheelview1, TextView textview, TextView textview1)
    {
        super();
        activity = educationdetailactivity;
        yearWheel = wheelview;
        baseYear = 1989;
        monthWheel = wheelview1;
        yearLabel = textview;
        monthLabel = textview1;
    }

    public void onScrollingFinished(WheelView wheelview)
    {
        // The flag has to be cleared here, or DatePickerChangedListener would keep ignoring later
        // changes that do not come from scrolling.
        EducationDetailActivity.setTimeScrolled(activity, false);
        EducationDetailActivity.setTimeChanged(activity, true);
        EducationDetailActivity.setTimeChanged(activity, false);
        // Uses the same mapping as the change listener, so wheel indexes 0 and 0 show 1989 and 1.
        int i = yearWheel.getCurrentItem() + baseYear;
        int j = monthWheel.getCurrentItem() + 1;
        yearLabel.setText((new StringBuilder()).append(i).toString());
        monthLabel.setText((new StringBuilder()).append(j).toString());
    }

    public void onScrollingStarted(WheelView wheelview)
    {
        EducationDetailActivity.setTimeScrolled(activity, true);
    }

    final EducationDetailActivity activity;
    private final int baseYear;
    private final TextView monthLabel;
    private final WheelView monthWheel;
    private final TextView yearLabel;
    private final WheelView yearWheel;
}
