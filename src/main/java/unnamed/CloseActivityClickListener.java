package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class CloseActivityClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public CloseActivityClickListener(AcountActivity paramAcountActivity)
  {
    this.activity = paramAcountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
