/*
 * Touch handler that closes each of the three filter popups that exists and clears its showing
 * flag, in third, second, first order.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.JobListActivity;

public final class PopupDismissTouchListener implements View.OnTouchListener {
    final JobListActivity activity;

    public PopupDismissTouchListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // A popup that was never created is null and is skipped.
        if (JobListActivity.getThirdPopup(activity) != null) {
            JobListActivity.getThirdPopup(activity).dismiss();
            JobListActivity.setThirdPopupShowing(activity, false);
        }
        if (JobListActivity.getSecondPopup(activity) != null) {
            JobListActivity.getSecondPopup(activity).dismiss();
            JobListActivity.setSecondPopupShowing(activity, false);
        }
        if (JobListActivity.getFirstPopup(activity) != null) {
            JobListActivity.getFirstPopup(activity).dismiss();
            JobListActivity.setFirstPopupShowing(activity, false);
        }
        // Returning true consumes every touch, so the touched view gets no other handling of it.
        return true;
    }
}
