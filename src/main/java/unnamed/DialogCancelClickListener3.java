/*
 * Click listener that cancels the dialog it was built with, closing it without applying any
 * choice.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class DialogCancelClickListener3
implements View.OnClickListener {
    final PersonalInfoActivity activity;
    private final Dialog dialog;

    public DialogCancelClickListener3(PersonalInfoActivity personalInfoActivity, Dialog dialog) {
        this.activity = personalInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs
        // before it closes.
        this.dialog.cancel();
    }
}
