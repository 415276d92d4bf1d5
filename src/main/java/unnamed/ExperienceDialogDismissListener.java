/*
 * Click handler that dismisses the dialog it was built with, for a button inside a dialog on the
 * experience detail screen. Dismiss does not call a cancel listener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;

public final class ExperienceDialogDismissListener
  implements android.view.View.OnClickListener
{

    public ExperienceDialogDismissListener(ExperienceDetailActivity experiencedetailactivity, Dialog dialog1)
    {
        super();
        activity = experiencedetailactivity;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }

    final ExperienceDetailActivity activity;
    private final Dialog dialog;
}
