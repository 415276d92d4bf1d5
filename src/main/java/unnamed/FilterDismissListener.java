/*
 * Runs when the third filter popup closes: it restores the third tab's down arrow, its saved label
 * and its default color, and hides the mask view shown behind open popups.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.x.R;

public final class FilterDismissListener implements PopupWindow.OnDismissListener {
    final JobListActivity activity;

    public FilterDismissListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void onDismiss() {
        JobListActivity.getThirdTab(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
        JobListActivity.getThirdTab(activity).setText(JobListActivity.getThirdTabText(activity));
        JobListActivity.getThirdTab(activity).setTextColor(activity.getResources().getColor(R.color.caption_default_font_color));
        JobListActivity.getPopupMask(activity).setVisibility(View.GONE);
    }
}
