/*
 * Cancels the activity's address dialog on click, reading the dialog from the activity at click
 * time rather than holding it.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class DialogCancelButtonListener
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;

  public DialogCancelButtonListener(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    InputPersonalInfoFromHomeActivity.getAddressDialog(this.activity).cancel();
  }
}
