/*
 * On a tap, opens ChangeResumeTitleActivity for a result, passing the user's current true name to
 * edit. This only happens when AcountActivity already holds user info; before that, the tap does
 * nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;

public final class TrueNameClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public TrueNameClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    if (AcountActivity.getUserInfo(this.activity) != null)
    {
      // The edit screen answers request 6 with result 21 and the new name in "title".
      Bundle bundle = new Bundle();
      bundle.putString("from", "true_name");
      bundle.putString("title", "修改用户名");
      // The list and company fields must be non-null here, because only the user info itself is
      // checked for null above.
      bundle.putString("name", AcountActivity.getUserInfo(this.activity).list.company.true_name);
      this.activity.openActivity(ChangeResumeTitleActivity.class, bundle, 6);
    }
  }
}
