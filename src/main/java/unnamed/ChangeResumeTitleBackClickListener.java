/*
 * Back-button listener that closes the single-field edit screen by finishing its activity on any
 * click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;

public final class ChangeResumeTitleBackClickListener
  implements View.OnClickListener
{
  final ChangeResumeTitleActivity activity;

  public ChangeResumeTitleBackClickListener(ChangeResumeTitleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
