/*
 * When the popup this listener is registered on closes, the area tab label gets back its plain
 * arrow icon and gray text, and the overlay view is hidden, undoing what opening the popup set.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.R;

public final class JobListFilterDismissListener implements PopupWindow.OnDismissListener {

    final JobListActivity activity;

    public JobListFilterDismissListener(JobListActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.getAreaText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.joblist_location_arrow, 0);
        activity.getAreaText().setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.getOverlayView().setVisibility(View.GONE);
    }
}
