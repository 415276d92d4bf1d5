package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class AvatarImageClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public AvatarImageClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The avatar picture sits inside the avatar row and takes its clicks, so it opens the same
    // photo source dialog.
    AcountActivity.showPhotoSourceDialog(this.activity);
  }
}
