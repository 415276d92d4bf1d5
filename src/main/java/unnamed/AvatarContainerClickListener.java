/*
 * Opens the account screen's photo source dialog when the avatar row is tapped; the avatar
 * picture's listener makes the same call.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class AvatarContainerClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public AvatarContainerClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AcountActivity.showPhotoSourceDialog(this.activity);
  }
}
