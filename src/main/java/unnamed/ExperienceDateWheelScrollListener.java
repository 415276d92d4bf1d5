/*
 * Tracks when the year/month wheels start and stop scrolling. While a scroll runs it raises a flag
 * shared on the detail activity, so the change listener ignores passing positions. When scrolling
 * stops it clears the flag and writes the final year and month into the two text fields.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.ExperienceDetailActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class ExperienceDateWheelScrollListener implements OnWheelScrollListener {
    final ExperienceDetailActivity activity;
    private final WheelView yearWheel;
    private final int base_year;
    private final WheelView monthWheel;
    private final TextView yearView;
    private final TextView monthView;

    public ExperienceDateWheelScrollListener(ExperienceDetailActivity activity,
                                             WheelView yearWheel, WheelView monthWheel, TextView yearView, TextView monthView) {
        this.activity = activity;
        this.yearWheel = yearWheel;
        base_year = 1989;
        this.monthWheel = monthWheel;
        this.yearView = yearView;
        this.monthView = monthView;
    }

    @Override
    public final void onScrollingStarted(WheelView wheel) {
        //设置一个状态，防止触发同一个滚动事件
        ExperienceDetailActivity.setTimeScrolled(activity, true);
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        // Clearing the flag first lets later single-step changes through the change listener
        // again.
        ExperienceDetailActivity.setTimeScrolled(activity, false);
        ExperienceDetailActivity.setTimeChanged(activity, true);
        ExperienceDetailActivity.setTimeChanged(activity, false);
        // Same mapping as the change listener: year index 0 is 1989, and month index 11 is month
        // 12.
        int year = yearWheel.getCurrentItem() + base_year;
        int month = monthWheel.getCurrentItem() + 1;

        yearView.setText(year + "");
        monthView.setText(month + "");
    }
}
