package unnamed;

import android.view.View;

import com.zenroro.xiaomei.BonusDetailsActivity;

public final class BonusDetailsBackClickListener
  implements View.OnClickListener
{
  final BonusDetailsActivity activity;

  public BonusDetailsBackClickListener(BonusDetailsActivity paramBonusDetailsActivity)
  {
    this.activity = paramBonusDetailsActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
