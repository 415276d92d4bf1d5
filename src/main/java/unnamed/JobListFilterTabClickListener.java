/*
 * Toggles the position popup from its tab. It first closes the area and order popups, then either
 * closes the position popup or shows it and restyles all three tab labels so only the position tab
 * is highlighted.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.R;

public final class JobListFilterTabClickListener implements View.OnClickListener {

    final JobListActivity activity;

    public JobListFilterTabClickListener(JobListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Only one popup is open at a time: the area and order flags are cleared and their popups
        // closed before the position popup is toggled.
        activity.setAreaPopupShowing(false);
        activity.setOrderPopupShowing(false);
        if (activity.getAreaPopup() != null) {
            activity.getAreaPopup().dismiss();
        }
        if (activity.getOrderPopup() != null) {
            activity.getOrderPopup().dismiss();
        }
        // The showing flag, not the popup's own state, picks the branch, so the flag must be
        // updated on every show and dismiss.
        if (activity.isPositionPopupShowing()) {
            activity.getPositionPopup().dismiss();
            activity.setPositionPopupShowing(false);
        } else {
			 // The x offset is half the spare width: with a 1080 px screen and a 900 px popup,
			 // (1080 - 900) / 2 = 90 px right of the tab's left edge.
			 activity.getPositionPopup().showAsDropDown(v,( activity.getScreenWidth() - activity.getPopupWidth() ) / 2, 0);
             activity.getAreaText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.joblist_location_arrow, 0);
             activity.getPositionText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.joblist_location_arrow_hover, 0);
             activity.getOrderText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.joblist_location_arrow, 0);
             activity.getAreaText().setTextColor(activity.getResources().getColor(R.color.text_gray));
             activity.getPositionText().setTextColor(activity.getResources().getColor(R.color.module_header_bg));
             activity.getOrderText().setTextColor(activity.getResources().getColor(R.color.text_gray));

             activity.setPositionPopupShowing(true);
             activity.getOverlayView().setVisibility(View.VISIBLE);
        }

    }
}
