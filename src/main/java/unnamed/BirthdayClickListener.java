package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class BirthdayClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public BirthdayClickListener(AcountActivity paramAcountActivity)
  {
    this.activity = paramAcountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AcountActivity.showBirthdayDialog(this.activity);
  }
}
