/*
 * Click handler that cancels the given dialog, which also fires any cancel listener set on it. The
 * stored activity is not read here.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InterviewDetailActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    final InterviewDetailActivity activity;
    private final Dialog dialog;

    public DismissDialogClickListener(InterviewDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
