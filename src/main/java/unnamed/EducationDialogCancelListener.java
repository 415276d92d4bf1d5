/*
 * Click handler that cancels the dialog it was built with. Unlike dismiss, cancel also calls the
 * dialog's cancel listener if one is set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;

public final class EducationDialogCancelListener
  implements android.view.View.OnClickListener
{

    public EducationDialogCancelListener(EducationDetailActivity educationdetailactivity, Dialog dialog1)
    {
        super();
        activity = educationdetailactivity;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
        dialog.cancel();
    }

    final EducationDetailActivity activity;
    private final Dialog dialog;
}
