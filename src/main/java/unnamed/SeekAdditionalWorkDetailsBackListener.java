/*
 * Click listener that finishes SeekAdditionalWorkDetailsActivity, taking the user back to whatever
 * screen opened the details page.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekAdditionalWorkDetailsActivity;

/**
 * 详情页面的返回按钮的监听器
 */
public final class SeekAdditionalWorkDetailsBackListener implements
        View.OnClickListener {

    /**
     * Details screen closed by each click.
     */
    final SeekAdditionalWorkDetailsActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkDetailsBackListener(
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

        activity.finish();
    }
}
