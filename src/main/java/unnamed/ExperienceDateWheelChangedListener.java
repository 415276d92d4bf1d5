/*
 * Copies the year and month wheel positions into two text fields as a wheel moves, but only while
 * no scroll is in progress; the scroll listener does the same copy when scrolling ends.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.ExperienceDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class ExperienceDateWheelChangedListener implements OnWheelChangedListener {
    final ExperienceDetailActivity activity;
    private final WheelView yearWheel;
    private final int base_year;
    private final WheelView monthWheel;
    private final TextView yearView;
    private final TextView monthView;

    public ExperienceDateWheelChangedListener(ExperienceDetailActivity activity,
                                              WheelView yearWheel, WheelView monthWheel, TextView yearView, TextView monthView) {
        this.activity = activity;
        this.yearWheel = yearWheel;
        base_year = 1989;
        this.monthWheel = monthWheel;
        this.yearView = yearView;
        this.monthView = monthView;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The scroll listener raises this flag while a drag or fling runs, so intermediate
        // positions are not written.
        if (!ExperienceDetailActivity.isTimeScrolled(activity)) {
            ExperienceDetailActivity.setTimeChanged(activity, true);
            ExperienceDetailActivity.setTimeChanged(activity, false);
            // Year index is offset from 1989, e.g. index 26 gives 2015; month index 2 gives month
            // 3.
            int year = yearWheel.getCurrentItem()
                    + base_year;
            int month = monthWheel.getCurrentItem() + 1;

            yearView.setText(year + "");
            monthView.setText(month + "");
        }
    }
}
