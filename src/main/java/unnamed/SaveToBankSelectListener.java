/*
 * Click handler for choosing the bank card. If the cached bank card reply has success 1 and a
 * list, it opens SelectBankActivity prefilled with the stored card number, bank name and holder
 * name. Otherwise it shows a network-error toast and posts the bank card query again, using the
 * activity's shared request map and sending the reply to the activity's bank-card handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.SaveToBankActivity;
import com.zenroro.xiaomei.SelectBankActivity;
import com.zenroro.xiaomei.bean.BankCardResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 设定银行卡监听器
 */
public final class SaveToBankSelectListener implements View.OnClickListener {

    final SaveToBankActivity activity;

    /** creates a new instance of this class */
    public SaveToBankSelectListener(SaveToBankActivity activity) {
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

        // Only success == 1 counts as a loaded reply. Any other value goes to the retry branch.
        if (SaveToBankActivity.getBankCardInfo(activity).success == 1) {
            // Without a list there is nothing to prefill, so the click does nothing.
            if (SaveToBankActivity.getBankCardInfo(activity) != null
                    && SaveToBankActivity.getBankCardInfo(activity).list != null) {
                Intent intent = new Intent(activity, SelectBankActivity.class);
                intent.putExtra("bankcard",
                        SaveToBankActivity.getBankCardInfo(activity).list.bank_card);
                intent.putExtra("bankname",
                        SaveToBankActivity.getBankCardInfo(activity).list.bank_name);
                intent.putExtra("bankusername",
                        SaveToBankActivity.getBankCardInfo(activity).list.bank_user_name);
                // Request code 20. SelectBankHandler sets result code 21 and puts the card number
                // it read under the "bankcard" extra.
                activity.startActivityForResult(intent, 20);
            }
        } else {
            MentionUtil.showToast(activity, "网络异常，点击重试");
            // Reuses activity.map, the same map the submit listener fills, so any keys already put
            // there are sent as well.
            CommonController.getInstance().post("https://api.parttime.example/User/getBankCard",
                    activity.map, activity, SaveToBankActivity.getBankCardHandler(activity),
                    BankCardResp.class);
        }
    }
}
