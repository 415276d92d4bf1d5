package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class GenderDialogCancelClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public GenderDialogCancelClickListener(AcountActivity paramAcountActivity, Dialog paramDialog)
  {
    this.activity = paramAcountActivity;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.cancel();
  }
}
