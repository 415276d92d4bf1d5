/*
 * Toggles the order popup from its tab. It first closes the area and position popups, then either
 * closes the order popup or shows it and restyles all three tab labels so only the order tab is
 * highlighted.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.R;

public final class JobListSortTabClickListener implements View.OnClickListener {

    final JobListActivity activity;

    public JobListSortTabClickListener(JobListActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onClick(final View v) {
        // Only one popup is open at a time: the position and area flags are cleared and their
        // popups closed before the order popup is toggled.
        activity.setPositionPopupShowing(false);
        activity.setAreaPopupShowing(false);
        if (activity.getAreaPopup() != null) {
            activity.getAreaPopup().dismiss();
        }
        if (activity.getPositionPopup() != null) {
            activity.getPositionPopup().dismiss();
        }
        // The showing flag, not the popup's own state, picks the branch, so it must be updated on
        // every show and dismiss.
        if (activity.isOrderPopupShowing()) {
            activity.getOrderPopup().dismiss();
            activity.setOrderPopupShowing(false);
        } else {
			 // The x offset is half the spare width: with a 1080 px screen and a 900 px popup,
			 // (1080 - 900) / 2 = 90 px right of the tab's left edge.
			 activity.getOrderPopup().showAsDropDown(v, ( activity.getScreenWidth() - activity.getPopupWidth() ) / 2, 0);
             activity.getAreaText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.joblist_location_arrow, 0);
             activity.getPositionText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.joblist_location_arrow, 0);
             activity.getOrderText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.joblist_location_arrow_hover, 0);
             activity.getAreaText().setTextColor(activity.getResources().getColor(R.color.text_gray));
             activity.getPositionText().setTextColor(activity.getResources().getColor(R.color.text_gray));
             activity.getOrderText().setTextColor(activity.getResources().getColor(R.color.module_header_bg));

             activity.setOrderPopupShowing(true);
            activity.getOverlayView().setVisibility(View.VISIBLE);
        }

    }
}
