/*
 * Click handler that dismisses its dialog; unlike cancel(), dismiss() does not fire the dialog's
 * cancel listener, and no form value changes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class DismissDialogClickListener5 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;
    private final Dialog dialog;

    public DismissDialogClickListener5(InputPersonalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
