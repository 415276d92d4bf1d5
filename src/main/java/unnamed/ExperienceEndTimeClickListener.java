/*
 * Opens the year/month picker for the end date, seeded with the stored end year and month; code 26
 * selects the confirm listener's end-date branch.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;

public final class ExperienceEndTimeClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public ExperienceEndTimeClickListener(ExperienceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        ExperienceDetailActivity.showDatePickerDialog(activity, 26, ExperienceDetailActivity.getEndYear(activity), ExperienceDetailActivity.getEndMonth(activity), "结束时间");
    }
}
