/*
 * Click handler that closes a picker dialog with dismiss(), so a cancel listener on that dialog is
 * not triggered and the form stays as it was.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class DismissPickerClickListener2 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;
    private final Dialog dialog;

    public DismissPickerClickListener2(InputPersonalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
