/*
 * Handles keys on the city picker dialog so that Back first slides from the city list back to the
 * province list, and closes the dialog only when the province list is already the one showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class BackKeyListener2
  implements DialogInterface.OnKeyListener
{
  final InputPersonalInfoActivity activity;

  public BackKeyListener2(InputPersonalInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // Acting only on the release of Back runs the slide once per press; every key, Back or not, is
    // consumed because the method always returns true.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
      if (InputPersonalInfoActivity.isSecondPageShown(this.activity))
      {
        InputPersonalInfoActivity.getAnimationController(this.activity).slideRightOut(InputPersonalInfoActivity.getCityListView(this.activity), 1000L, 0L);
        InputPersonalInfoActivity.getAnimationController(this.activity).slideLeftIn(InputPersonalInfoActivity.getProvinceListView(this.activity), 1000L, 0L);
        // Clearing the second-page flag makes the next Back press cancel the dialog instead of
        // sliding again.
        InputPersonalInfoActivity.resetSecondPage(this.activity);
      }
      else
      {
        dialog.cancel();
      }
    return true;
  }
}
