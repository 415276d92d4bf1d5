package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class CancelPopupListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;

  public CancelPopupListener(InputPersonalInfoActivity paramInputPersonalInfoActivity)
  {
    this.activity = paramInputPersonalInfoActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    InputPersonalInfoActivity.getCityDialog(this.activity).cancel();
  }
}
