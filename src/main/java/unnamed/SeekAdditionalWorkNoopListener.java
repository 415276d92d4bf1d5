package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekAdditionalWorkActivity;

/**
 * 空监听器
 */
public final class SeekAdditionalWorkNoopListener implements View.OnClickListener {

    /**
     * The activity is kept but never read. Clicks reach this listener and are ignored.
     */
    final SeekAdditionalWorkActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkNoopListener(SeekAdditionalWorkActivity activity) {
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
