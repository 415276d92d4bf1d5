/*
 * Confirms the birthday wheels on the account screen. The wheel date becomes the activity's
 * pending text, is shown with animation in the birthday row, and the dialog is dismissed. With
 * user info loaded and a changed date, the local copy and the shared request map get the new
 * birthday, and updateUserInfo is posted with its reply going to the image handler.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * The button of the birthday dialog: takes the date from the wheels, shows it and sends it to the
 * server when it differs from the stored one.
 */
public final class BirthdayAbandonClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public BirthdayAbandonClickListener(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    // The pending text is set first because every later step reads it back instead of the wheels.
    AcountActivity.setPendingText(this.activity, AcountActivity.getDatePicker(this.activity).getTime());
    AcountActivity.setTextWithAnimation(this.activity, AcountActivity.getBirthdayView(this.activity), AcountActivity.getPendingText(this.activity), this.activity.getResources().getColor(R.color.input_value_font_color));
    this.dialog.dismiss();
    if (AcountActivity.getUserInfo(this.activity) != null)
    {
      // Comparing with the stored birthday skips the request when the date is unchanged.
      if (!AcountActivity.getPendingText(this.activity).equals(AcountActivity.getUserInfo(this.activity).list.company.birthday))
      {
        AcountActivity.getUserInfo(this.activity).list.company.birthday = AcountActivity.getPendingText(this.activity);
        // map is the activity's shared parameter map, so any keys already in it are posted along
        // with the birthday.
        this.activity.map.put("birthday", AcountActivity.getPendingText(this.activity));
        CommonController.getInstance().post("http://api.app.example/User/updateUserInfo", this.activity.map, this.activity, AcountActivity.getImageHandler(this.activity), BaseBean.class);
      }
      return;
    }
    // Reached only when user info is null; the new date is still shown but neither stored nor
    // sent.
    MentionUtil.showToast(this.activity, "稍后重试");
  }
}
