package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;

public final class NickNameEditClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;

  public NickNameEditClickListener(AcountActivity paramAcountActivity)
  {
    this.activity = paramAcountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (AcountActivity.getUserInfo(this.activity) != null)
    {
      Bundle localBundle = new Bundle();
      localBundle.putString("from", "nick_name");
      localBundle.putString("title", "修改昵称");
      localBundle.putString("name", AcountActivity.getUserInfo(this.activity).list.company.nick_name);
      this.activity.openActivity(ChangeResumeTitleActivity.class, localBundle, 7);
    }
  }
}
