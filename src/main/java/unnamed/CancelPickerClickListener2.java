/*
 * Click handler for a picker dialog's cancel button that calls cancel() on the dialog, leaving the
 * personal-detail record and labels untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class CancelPickerClickListener2 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;
    private final Dialog dialog;

    public CancelPickerClickListener2(InputPersonalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }

}
