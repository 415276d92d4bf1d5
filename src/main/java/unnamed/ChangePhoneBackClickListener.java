package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ChangePhoneActivity;

public final class ChangePhoneBackClickListener
  implements View.OnClickListener
{
  final ChangePhoneActivity activity;

  public ChangePhoneBackClickListener(ChangePhoneActivity paramChangePhoneActivity)
  {
    this.activity = paramChangePhoneActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
