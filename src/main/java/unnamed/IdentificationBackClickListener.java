/*
 * Back button for the identity-check screen: finishes the activity without setting a result.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.IdentificationIDActivity;

public final class IdentificationBackClickListener implements View.OnClickListener {
    final IdentificationIDActivity activity;

    public IdentificationBackClickListener(IdentificationIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
