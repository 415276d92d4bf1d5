package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class AccountGenderClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public AccountGenderClickListener(AcountActivity paramAcountActivity)
  {
    this.activity = paramAcountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AcountActivity.showGenderPickerDialog(this.activity);
  }
}
