/*
 * On click, opens the account screen's gender picker by passing the stored activity to
 * AcountActivity.showGenderPickerDialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class AccountGenderClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public AccountGenderClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AcountActivity.showGenderPickerDialog(this.activity);
  }
}
