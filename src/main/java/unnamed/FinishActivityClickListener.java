/*
 * Finishes the activity it was built with on any click, which closes that screen and removes it
 * from the back stack.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class FinishActivityClickListener
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;

  public FinishActivityClickListener(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
