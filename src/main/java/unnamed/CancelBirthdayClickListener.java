/*
 * Click handler that cancels the given dialog without writing anything back to the form; cancel()
 * also runs any cancel listener registered on that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class CancelBirthdayClickListener implements View.OnClickListener {

    final InputPersonalInfoActivity activity;
    private final Dialog dialog;

    public CancelBirthdayClickListener(InputPersonalInfoActivity activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }

}
