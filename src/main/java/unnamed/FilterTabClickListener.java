/*
 * Click handler for the first filter tab on the job list, acting as a toggle for the first popup.
 * It first closes the other two popups and clears their flags, so at most one of the three shows.
 * It then either closes the first popup or opens it under the tab, with the first tab highlighted
 * and the other two reset.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.x.R;

public final class FilterTabClickListener implements View.OnClickListener {
    final JobListActivity activity;

    public FilterTabClickListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void onClick(View view) {
        JobListActivity.setSecondPopupShowing(activity, false);
        JobListActivity.setThirdPopupShowing(activity, false);
        if (JobListActivity.getSecondPopup(activity) != null)
            JobListActivity.getSecondPopup(activity).dismiss();
        if (JobListActivity.getThirdPopup(activity) != null)
            JobListActivity.getThirdPopup(activity).dismiss();
        // The showing flag, not the popup's own state, decides the toggle, so the flag must be
        // kept in step wherever popups are dismissed.
        if (JobListActivity.isFirstPopupShowing(activity)) {
            JobListActivity.getFirstPopup(activity).dismiss();
            JobListActivity.setFirstPopupShowing(activity, false);
            return;
        } else {
            // The x offset centres the popup under the tab: a tab 360 wide and a popup 200 wide
            // give (360 - 200) / 2 = 80.
            JobListActivity.getFirstPopup(activity).showAsDropDown(view, (JobListActivity.getTabWidth(activity) - JobListActivity.getPopupWidth(activity)) / 2, 0);
            JobListActivity.getFirstTab(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_new, 0);
            JobListActivity.getSecondTab(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
            JobListActivity.getThirdTab(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
            JobListActivity.getFirstTab(activity).setTextColor(activity.getResources().getColor(R.color.default_highlight_color));
            JobListActivity.getSecondTab(activity).setTextColor(activity.getResources().getColor(R.color.caption_default_font_color));
            JobListActivity.getThirdTab(activity).setTextColor(activity.getResources().getColor(R.color.caption_default_font_color));
            JobListActivity.setFirstPopupShowing(activity, true);
            JobListActivity.getPopupMask(activity).setVisibility(View.VISIBLE);
            return;
        }
    }
}
