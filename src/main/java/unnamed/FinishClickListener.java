/*
 * Finishes the activity it was built with when the bound view is tapped, removing that screen from
 * the back stack.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class FinishClickListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;

  public FinishClickListener(InputPersonalInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
