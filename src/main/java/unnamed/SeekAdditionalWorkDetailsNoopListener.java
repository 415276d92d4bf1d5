/*
 * Click listener for SeekAdditionalWorkDetailsActivity whose onClick does nothing. Setting it on a
 * view makes that view clickable, so taps on it are consumed without any action or navigation.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekAdditionalWorkDetailsActivity;

/**
 * 空的监听器
 */
public final class SeekAdditionalWorkDetailsNoopListener implements
        View.OnClickListener {

    final SeekAdditionalWorkDetailsActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkDetailsNoopListener(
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

        // NO-OP
    }
}
