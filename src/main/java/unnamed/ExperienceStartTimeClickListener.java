/*
 * Opens the year/month picker for the start date, seeded with the stored start year and month;
 * code 25 selects the confirm listener's start-date branch.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;

public final class ExperienceStartTimeClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public ExperienceStartTimeClickListener(ExperienceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        ExperienceDetailActivity.showDatePickerDialog(activity, 25, ExperienceDetailActivity.getStartYear(activity), ExperienceDetailActivity.getStartMonth(activity), "起始时间");
    }
}
