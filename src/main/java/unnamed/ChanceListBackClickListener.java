/*
 * Back-button listener that closes the opportunity list screen by finishing its activity on any
 * click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ChanceListActivity;

public final class ChanceListBackClickListener
  implements View.OnClickListener
{
  final ChanceListActivity activity;

  public ChanceListBackClickListener(ChanceListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
