package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ChanceListActivity;

public final class ChanceListBackClickListener
  implements View.OnClickListener
{
  final ChanceListActivity activity;

  public ChanceListBackClickListener(ChanceListActivity paramChanceListActivity)
  {
    this.activity = paramChanceListActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
