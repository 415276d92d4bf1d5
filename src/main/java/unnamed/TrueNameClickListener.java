package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;

public final class TrueNameClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public TrueNameClickListener(AcountActivity paramAcountActivity)
  {
    this.activity = paramAcountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (AcountActivity.getUserInfo(this.activity) != null)
    {
      // The edit screen answers request 6 with result 21 and the new name in "title".
      Bundle localBundle = new Bundle();
      localBundle.putString("from", "true_name");
      localBundle.putString("title", "修改用户名");
      localBundle.putString("name", AcountActivity.getUserInfo(this.activity).list.company.true_name);
      this.activity.openActivity(ChangeResumeTitleActivity.class, localBundle, 6);
    }
  }
}
