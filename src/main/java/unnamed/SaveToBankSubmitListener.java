/*
 * Submit handler for the withdraw-to-bank form. When the button shows the back label, a click only
 * closes the screen. Otherwise it reads card number, bank name, payee name and amount in that
 * order; at the first empty field it shows a toast, focuses that field and stops. The amount is
 * also compared with the wallet's free_money. Only then are the four values written into the
 * activity's shared map and posted, with the reply going to the activity's identify handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.SaveToBankActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 执行保存的监听器
 */
public final class SaveToBankSubmitListener implements View.OnClickListener {

    final SaveToBankActivity activity;

    /** creates a new instance of this class */
    public SaveToBankSubmitListener(SaveToBankActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {

        // The button's text doubles as a mode flag. While it reads the back label, the form is not
        // submitted at all.
        if (SaveToBankActivity.getSubmitButton(activity).getText().equals("返回")) {

            activity.finish();
        } else {

            String number = SaveToBankActivity.getCardNumberInput(activity).getText().toString()
                    .trim();
            String bankName = null;
            String bankUserName = null;
            // Each check returns early, so a later field is read only after all earlier ones are
            // non-empty after trimming.
            if (TextUtils.isEmpty(number)) {
                MentionUtil.showToast(activity, "请输入卡号");
                SaveToBankActivity.getCardNumberInput(activity).requestFocus();
                return;
            } else {
                bankName = SaveToBankActivity.getBankNameInput(activity).getText().toString()
                        .trim();
                if (TextUtils.isEmpty(bankName)) {
                    MentionUtil.showToast(activity, "请选择银行");
                    SaveToBankActivity.getBankNameInput(activity).requestFocus();
                    return;
                } else {
                    bankUserName = SaveToBankActivity.getBankUserNameInput(activity).getText()
                            .toString().trim();
                    if (TextUtils.isEmpty(bankUserName)) {
                        MentionUtil.showToast(activity, "请输入收款人姓名");
                        SaveToBankActivity.getBankUserNameInput(activity).requestFocus();
                        return;
                    }
                }
            }
            String money = SaveToBankActivity.getAmountInput(activity).getText().toString()
                    .trim();
            if (TextUtils.isEmpty(money)) {
                MentionUtil.showToast(activity, "请输入金额");
                SaveToBankActivity.getAmountInput(activity).requestFocus();
                return;
            } else if (Integer.parseInt(money) > SaveToBankActivity.getWalletInfo(activity).list.free_money) {
                MentionUtil.showToast(activity, "余额不足");
                SaveToBankActivity.getAmountInput(activity).requestFocus();
                return;
            }

            // These puts replace any earlier values under the same keys in the shared map, which
            // the card query on this screen also sends.
            activity.map.put("bank_name", bankName);
            activity.map.put("bank_user_name", bankUserName);
            activity.map.put("bank_card", number);
            activity.map.put("take_money", money);

            CommonController.getInstance().post("https://api.parttime.example/User/takeMyMoneyToBank",
                    activity.map, activity, SaveToBankActivity.getIdentifyHandler(activity), BaseBean.class);
        }

    }
}
