/*
 * Sets the gender to female (女) from the gender choice dialog. It updates the label and the
 * request map, closes the dialog, and posts an update only when the loaded user info holds a
 * different gender.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class FemaleGenderClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public FemaleGenderClickListener(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    AcountActivity.getGenderView(this.activity).setText("女");
    this.activity.map.put("gender", "女");
    this.dialog.cancel();
    // Without loaded user info nothing is sent, and a toast asks the user to try again later.
    if (AcountActivity.getUserInfo(this.activity) != null)
    {
      // Choosing the gender already stored posts nothing.
      if (!"女".equals(AcountActivity.getUserInfo(this.activity).list.company.gender))
      {
        // The in-memory user info is changed before the request is sent, whatever the request's
        // outcome.
        AcountActivity.getUserInfo(this.activity).list.company.gender = "女";
        this.activity.map.put("gender", "女");
        CommonController.getInstance().post("http://api.app.example/User/updateUserInfo", this.activity.map, this.activity, AcountActivity.getImageHandler(this.activity), BaseBean.class);
      }
      return;
    }
    MentionUtil.showToast(this.activity, "稍后重试");
  }
}
