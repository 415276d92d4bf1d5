/*
 * Clears the user's stored data through Utility.cleanUserData, passing the activity's image loader
 * and cache, and then closes the account screen.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.util.Utility;

public final class ClearDataClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public ClearDataClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    Utility.cleanUserData(this.activity, this.activity.imageLoader, this.activity.mCache);
    this.activity.finish();
  }
}
