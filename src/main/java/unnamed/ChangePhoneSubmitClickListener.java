/*
 * Checks the typed phone number and posts it with the resume id to the resume update endpoint. The
 * request uses the activity's shared parameter map, and the reply goes to the activity's handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.ChangePhoneActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ChangePhoneSubmitClickListener
  implements View.OnClickListener
{
  final ChangePhoneActivity activity;

  public ChangePhoneSubmitClickListener(ChangePhoneActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // All spaces are removed, not only the ends, so an input of "12 34 56" is sent as 123456.
    String phone = ChangePhoneActivity.getPhoneInput(this.activity).getText().toString().trim().replaceAll(" ", "");
    if (TextUtils.isEmpty(phone))
    {
      // The toast says the phone number can't be empty, and nothing is sent.
      MentionUtil.showToast(this.activity, "手机号不能为空");
      return;
    }
    this.activity.map.put("mobile_phone", phone);
    // resumeid comes from the intent that started this screen.
    this.activity.map.put("resume_id", this.activity.getIntent().getStringExtra("resumeid"));
    CommonController.getInstance().post("https://api.app.example/User/updateResume", this.activity.map, this.activity, ChangePhoneActivity.getHandler(this.activity), BaseBean.class);
  }
}
