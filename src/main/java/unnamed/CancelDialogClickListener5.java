/*
 * Click handler that only cancels the dialog it was built with, so any cancel listener on that
 * dialog fires and no form value changes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class CancelDialogClickListener5 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;
    private final Dialog dialog;

    public CancelDialogClickListener5(InputPersonalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
