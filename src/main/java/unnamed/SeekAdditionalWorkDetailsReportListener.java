/*
 * Opens SeekAdditionalWorkReportActivity when clicked. The details screen is not finished, so it
 * stays on the back stack beneath the report page and reappears when that page closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.SeekAdditionalWorkDetailsActivity;
import com.zenroro.xiaomei.SeekAdditionalWorkReportActivity;

/**
 * 点击举报的监听器
 */
public final class SeekAdditionalWorkDetailsReportListener implements
        View.OnClickListener {

    final SeekAdditionalWorkDetailsActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkDetailsReportListener(
            SeekAdditionalWorkDetailsActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {

        // Plain startActivity with no extras and no result expected, so no job identifier is
        // passed to the report screen.
        Intent intent = new Intent(activity,
                SeekAdditionalWorkReportActivity.class);
        activity.startActivity(intent);
    }
}
