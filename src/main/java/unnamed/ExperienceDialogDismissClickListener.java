/*
 * Dismisses the dialog passed at construction; dismiss() skips any OnCancelListener, so only
 * dismiss listeners registered on that dialog run.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;

public final class ExperienceDialogDismissClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;
    private final Dialog dialog;

    public ExperienceDialogDismissClickListener(ExperienceDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
