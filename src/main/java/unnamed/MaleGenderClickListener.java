/*
 * Sets the gender to male (男) from the gender choice dialog. It updates the label, closes the
 * dialog, and posts an update only when the loaded user info holds a different gender.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class MaleGenderClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public MaleGenderClickListener(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    AcountActivity.getGenderView(this.activity).setText("男");
    this.dialog.cancel();
    // Without loaded user info nothing is sent, and a toast asks the user to try again later.
    if (AcountActivity.getUserInfo(this.activity) != null)
    {
      // Choosing the gender already stored posts nothing.
      if (!"男".equals(AcountActivity.getUserInfo(this.activity).list.company.gender))
      {
        AcountActivity.getUserInfo(this.activity).list.company.gender = "男";
        // The gender goes into the shared request map only when an update is actually sent.
        this.activity.map.put("gender", "男");
        CommonController.getInstance().post("http://api.app.example/User/updateUserInfo", this.activity.map, this.activity, AcountActivity.getImageHandler(this.activity), BaseBean.class);
      }
      return;
    }
    MentionUtil.showToast(this.activity, "稍后重试");
  }
}
