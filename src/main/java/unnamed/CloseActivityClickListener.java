/*
 * Click listener that closes the account screen by finishing its activity on any click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class CloseActivityClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public CloseActivityClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
