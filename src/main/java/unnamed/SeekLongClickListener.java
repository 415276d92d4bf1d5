package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekActivity;

/**
 * 某条目被长时间点击时的事件
 */
public final class SeekLongClickListener implements View.OnLongClickListener {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekLongClickListener(SeekActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public final boolean onLongClick(View v) {

        // Returning true marks the long click as handled, so no regular click follows it.
        return true;
    }
}
