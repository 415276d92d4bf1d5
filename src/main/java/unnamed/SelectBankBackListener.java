package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SelectBankActivity;

/**
 * 返回按键的监听器
 */
public final class SelectBankBackListener implements View.OnClickListener {

    final SelectBankActivity activity;

    /** creates a new instance of this class */
    public SelectBankBackListener(SelectBankActivity activity) {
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

        // Finishing without setResult gives the caller RESULT_CANCELED, so no card is returned.
        activity.finish();
    }
}
