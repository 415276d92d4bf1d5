/*
 * Update button handler for SelectBankActivity. It reads and trims the bank name, holder name and
 * card number, writes them into the activity's shared map, and posts the update. The reply goes to
 * the handler from getSelectHandler.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SelectBankActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

/**
 * 更新的监听器
 */
public final class SelectBankUpdateListener implements View.OnClickListener {

    final SelectBankActivity activity;

    /** creates a new instance of this class */
    public SelectBankUpdateListener(SelectBankActivity activity) {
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

        // There are no emptiness checks here. A blank field is sent as an empty string.
        String bankName = SelectBankActivity.getBankNameInput(activity).getText().toString()
                .trim();
        String bankUserName = SelectBankActivity.getBankUserNameInput(activity).getText()
                .toString().trim();
        String number = SelectBankActivity.getCardNumberInput(activity).getText().toString()
                .trim();
        // Replaces any earlier values under these keys in activity.map and leaves the map's other
        // entries in place.
        activity.map.put("bank_name", bankName);
        activity.map.put("bank_user_name", bankUserName);
        activity.map.put("bank_card", number);
        CommonController.getInstance().post("https://api.parttime.example/User/UpdateBankCard",
                activity.map, activity, SelectBankActivity.getSelectHandler(activity),
                BaseBean.class);
    }
}
