/*
 * Back-button listener that closes the bonus details screen by finishing its activity on any
 * click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.BonusDetailsActivity;

public final class BonusDetailsBackClickListener
  implements View.OnClickListener
{
  final BonusDetailsActivity activity;

  public BonusDetailsBackClickListener(BonusDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
