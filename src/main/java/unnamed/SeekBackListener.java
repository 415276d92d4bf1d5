package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekActivity;

/**
 * 返回键监听器
 */
public final class SeekBackListener implements View.OnClickListener {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekBackListener(SeekActivity activity) {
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

        // Only closes the search screen. No result is set here.
        activity.finish();
    }
}
