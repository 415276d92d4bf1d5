/*
 * Click listener that finishes SeekAdditionalWorkReportActivity, returning to the details screen
 * that launched it.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekAdditionalWorkReportActivity;

/**
 * 点击返回的事件
 */
public final class SeekAdditionalWorkReportBackListener implements
        View.OnClickListener {

    /**
     * Report screen closed by each click.
     */
    final SeekAdditionalWorkReportActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkReportBackListener(
            SeekAdditionalWorkReportActivity activity) {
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

        activity.finish();
    }
}
