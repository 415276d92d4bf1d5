/*
 * Opens the shared single-field edit screen for the nickname with request code 7. It passes the
 * tag nick_name, a heading meaning "edit nickname" and the current nickname.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;

public final class NickNameEditClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public NickNameEditClickListener(AcountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // Does nothing until the user info has loaded, since the current nickname is read from it.
    if (AcountActivity.getUserInfo(this.activity) != null)
    {
      Bundle bundle = new Bundle();
      bundle.putString("from", "nick_name");
      bundle.putString("title", "修改昵称");
      bundle.putString("name", AcountActivity.getUserInfo(this.activity).list.company.nick_name);
      this.activity.openActivity(ChangeResumeTitleActivity.class, bundle, 7);
    }
  }
}
