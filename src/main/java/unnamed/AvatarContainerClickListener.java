package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class AvatarContainerClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public AvatarContainerClickListener(AcountActivity paramAcountActivity)
  {
    this.activity = paramAcountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    AcountActivity.showPhotoSourceDialog(this.activity);
  }
}
