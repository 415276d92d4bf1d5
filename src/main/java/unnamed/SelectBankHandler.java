/*
 * Handles the update-bank-card reply for SelectBankActivity. On success it returns the entered
 * card number to the caller with result code 21, hides the keyboard and closes. On failure it
 * shows the server's error text.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SelectBankActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 请求数据成功后获取
 */
public final class SelectBankHandler extends Handler {

    final SelectBankActivity activity;

    /** creates a new instance of this class */
    public SelectBankHandler(SelectBankActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {

        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            Intent intent = new Intent();
            // The number is read from the input when the reply arrives, not taken from the map
            // that was posted.
            String number = SelectBankActivity.getCardNumberInput(activity).getText().toString()
                    .trim();
            intent.putExtra("bankcard", number);
            activity.setResult(21, intent);
            // The keyboard is hidden before finish, while the activity is still active.
            KeyBoardUtil.hideKeyBoard(activity);
            activity.finish();
        } else {
            MentionUtil.showToast(activity, baseBean.error);
        }
    }
}
