/*
 * Handles the cancel option of the photo-source dialog by cancelling the dialog. The fragment
 * reference is stored but never read in this code.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.fragment.MyPicFragment;

public final class MyPicDialogCancelListener implements View.OnClickListener {
    final MyPicFragment fragment;
    private final Dialog dialog;

    public MyPicDialogCancelListener(MyPicFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
