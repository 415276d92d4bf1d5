/*
 * Confirm-button handler for the change-background dialog. It saves the photo that the item tap
 * recorded on the activity into shared preferences, then finishes the activity and dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.UserBackgroundListActtivity;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

final class BackgroundConfirmClickListener implements View.OnClickListener {
    final BackgroundItemClickListener itemClickListener;

    BackgroundConfirmClickListener(BackgroundItemClickListener backgroundItemClickListener) {
        this.itemClickListener = backgroundItemClickListener;
    }

    @Override
    public final void onClick(View v) {
        // The photo read here was set by BackgroundItemClickListener just after it showed the
        // dialog.
        SharedPreferenceUtil.putInfoString(this.itemClickListener.adapter.activity, "", UserBackgroundListActtivity.getSelectedPhoto(this.itemClickListener.adapter.activity));
        this.itemClickListener.adapter.activity.finish();
        this.itemClickListener.adapter.activity.myDialog.dismiss();
    }
}
