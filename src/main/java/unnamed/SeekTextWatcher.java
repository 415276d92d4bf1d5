/*
 * Watches the search keyword input. On each change it stores the trimmed text as the activity's
 * keyword, and after each edit it shows the clear button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenroro.xiaomei.SeekActivity;

/**
 * 输入关键字时记录关键字并显示清空按钮
 */
public final class SeekTextWatcher implements TextWatcher {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekTextWatcher(SeekActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int,
     * int, int)
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int,
     * int, int)
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {

        // Reads the input view itself and trims it. For example, "  cafe " is stored as "cafe".
        SeekActivity.setKeyword(activity, SeekActivity.getKeywordInput(activity).getText().toString()
                .trim());
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public final void afterTextChanged(Editable s) {

        // Runs after every edit, including SeekClearListener's setText(""). The button therefore
        // becomes visible even when the box has just been emptied, until that listener hides it
        // again.
        SeekActivity.getClearButton(activity).setVisibility(View.VISIBLE);
    }
}
