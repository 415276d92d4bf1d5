/*
 * Opens the activity's photo dialog on a tap, passing the label "logo1" and the logo view it
 * concerns.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class LogoClickListener2
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;

  public LogoClickListener2(InputPersonalInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    InputPersonalInfoActivity.showPhotoDialog(this.activity, "logo1", InputPersonalInfoActivity.getLogoView(this.activity));
  }
}
