/*
 * Click listener that closes the account screen by finishing its activity on any click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class FinishActivityClickListener3
  implements View.OnClickListener
{
  final AcountActivity activity;

  public FinishActivityClickListener3(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
