package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class ActivityHookClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public ActivityHookClickListener(AcountActivity paramAcountActivity)
  {
    this.activity = paramAcountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AcountActivity.showAvatarPickerDialog(this.activity);
  }
}
