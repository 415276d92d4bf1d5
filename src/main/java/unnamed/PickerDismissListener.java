/*
 * Click handler that dismisses the dialog it was built with on the education detail screen; it
 * applies nothing from the picker.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;

public final class PickerDismissListener
  implements android.view.View.OnClickListener
{

    public PickerDismissListener(EducationDetailActivity educationdetailactivity, Dialog dialog1)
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
