/*
 * Click listener that closes SeekAdditionalWorkReportActivity. It does exactly what the report
 * back listener does.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekAdditionalWorkReportActivity;

/**
 * 点击关闭页面的事件
 */
public final class SeekAdditionalWorkReportCloseListener implements
        View.OnClickListener {

    /**
     * Report screen finished by each click.
     */
    final SeekAdditionalWorkReportActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkReportCloseListener(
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
