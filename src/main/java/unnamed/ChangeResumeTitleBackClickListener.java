package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;

public final class ChangeResumeTitleBackClickListener
  implements View.OnClickListener
{
  final ChangeResumeTitleActivity activity;

  public ChangeResumeTitleBackClickListener(ChangeResumeTitleActivity paramChangeResumeTitleActivity)
  {
    this.activity = paramChangeResumeTitleActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
