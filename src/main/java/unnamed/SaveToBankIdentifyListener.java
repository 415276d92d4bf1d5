/*
 * Launches IdentificationIDActivity for a result when the bound view is clicked. The reply comes
 * back to the host SaveToBankActivity's onActivityResult under request code 200.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.IdentificationIDActivity;
import com.zenroro.xiaomei.SaveToBankActivity;

/**
 * 实名认证监听器
 */
public final class SaveToBankIdentifyListener implements View.OnClickListener {

    /**
     * Host screen. It is the context for the intent and the activity that receives the result.
     */
    final SaveToBankActivity activity;

    /** creates a new instance of this class */
    public SaveToBankIdentifyListener(SaveToBankActivity activity) {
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

        Intent intent = new Intent(activity, IdentificationIDActivity.class);
        activity.startActivityForResult(intent, 200);
    }
}
