/*
 * Click handler that dismisses the dialog it was built with and does not call the dialog's cancel
 * listener. It is meant for a button inside a dialog on the education detail screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;

public final class EducationDialogDismissListener
  implements android.view.View.OnClickListener
{

    public EducationDialogDismissListener(EducationDetailActivity educationdetailactivity, Dialog dialog1)
    {
        super();
        activity = educationdetailactivity;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }

    final EducationDetailActivity activity;
    private final Dialog dialog;
}
