/*
 * Clear button handler on the search screen. It empties the keyword input and then hides the clear
 * button.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SeekActivity;

/**
 * 清空按钮的监听器
 */
public final class SeekClearListener implements View.OnClickListener {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekClearListener(SeekActivity activity) {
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

        // If SeekTextWatcher is attached to this input, this setText fires its afterTextChanged,
        // which makes the clear button visible. The hide on the next line must therefore come
        // after it.
        SeekActivity.getKeywordInput(activity).setText("");
        SeekActivity.getClearButton(activity).setVisibility(View.GONE);
    }
}
