package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

/**
 * The title row of the birthday dialog closes it without saving.
 */
public final class BirthdayTitleClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public BirthdayTitleClickListener(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    this.dialog.cancel();
  }
}
