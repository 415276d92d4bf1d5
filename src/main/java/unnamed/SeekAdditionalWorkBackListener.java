/*
 * Click listener that finishes the host SeekAdditionalWorkActivity, returning the user to the
 * screen below it on the back stack.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekAdditionalWorkActivity;

/**
 * 返回按键的监听器
 */
public final class SeekAdditionalWorkBackListener implements View.OnClickListener {

    /**
     * Screen closed by each click.
     */
    final SeekAdditionalWorkActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkBackListener(SeekAdditionalWorkActivity activity) {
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
