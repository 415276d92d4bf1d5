package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class FinishClickListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;

  public FinishClickListener(InputPersonalInfoActivity paramInputPersonalInfoActivity)
  {
    this.activity = paramInputPersonalInfoActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
