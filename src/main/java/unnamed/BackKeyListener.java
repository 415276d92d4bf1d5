/*
 * Handles key presses for a dialog of the activity that holds a province list and a city list, and
 * acts only when the back key is released.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class BackKeyListener
  implements DialogInterface.OnKeyListener
{
  final InputPersonalInfoFromHomeActivity activity;

  public BackKeyListener(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
  {
    // back key: return from the city list to the province list, else close the dialog
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
    {
      if (InputPersonalInfoFromHomeActivity.isCityListShown(this.activity))
      {
        // Going back slides the city list out to the right and the province list in from the left,
        // each over 1000 ms. It then clears the flag, so the next back press cancels the dialog.
        InputPersonalInfoFromHomeActivity.getSlideAnimator(this.activity).slideRightOut(InputPersonalInfoFromHomeActivity.getCityListView(this.activity), 1000L, 0L);
        InputPersonalInfoFromHomeActivity.getSlideAnimator(this.activity).slideLeftIn(InputPersonalInfoFromHomeActivity.getProvinceListView(this.activity), 1000L, 0L);
        InputPersonalInfoFromHomeActivity.markCityListClosed(this.activity);
      }
      else
        dialogInterface.cancel();
    }
    // Returning true for every key, not only back, consumes all key events sent to the dialog.
    return true;
  }
}
