/*
 * Submit button for the identity-check screen. When the button already reads 返回 (back), a tap only
 * finishes the activity. Otherwise it needs a non-empty ID card number and then a non-empty real
 * name, and it focuses the first empty field with a toast. It then posts both in the activity's
 * map to the identification endpoint, and the reply goes to the activity's handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.IdentificationIDActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class IdentificationSubmitClickListener implements View.OnClickListener {
    final IdentificationIDActivity activity;

    public IdentificationSubmitClickListener(IdentificationIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The button's label doubles as a mode flag, so changing its text elsewhere changes what a
        // tap does.
        if (IdentificationIDActivity.getSubmitButton(activity).getText().equals("返回")) {
            activity.finish();
        } else {
            String id_card = IdentificationIDActivity.getIdCardNumberEdit(activity).getText().toString().trim();
            if (TextUtils.isEmpty(id_card)) {
                MentionUtil.showToast(activity, "请输入身份证号码");
                IdentificationIDActivity.getIdCardNumberEdit(activity).requestFocus();
                return;
            }

            String true_name = IdentificationIDActivity.getIdCardNameEdit(activity).getText().toString().trim();
            if (TextUtils.isEmpty(true_name)) {
                MentionUtil.showToast(activity, "请输入卡号");
                IdentificationIDActivity.getIdCardNameEdit(activity).requestFocus();
                return;

            }

            activity.map.put("id_card", id_card);
            activity.map.put("true_name", true_name);
            CommonController.getInstance().post("http://api.jobapp.example/User/checkIdentification", activity.map, activity, IdentificationIDActivity.getHandler(activity), BaseBean.class);
        }
    }
}
