/*
 * Processes the withdrawal request reply. On success it toasts a confirmation and relabels the
 * submit button as a return button. It also hides the balance and bank-info sections and shows the
 * balance text. On failure it toasts the server error and leaves the form unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.SaveToBankActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class WithdrawHandler extends Handler {
	final SaveToBankActivity activity;
	public WithdrawHandler(SaveToBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean result1 = (BaseBean) msg.obj;
		if (result1.success == 1) {
			MentionUtil.showToast(activity, "申请成功");
			SaveToBankActivity.getSubmitButton(activity).setText("返回");
			SaveToBankActivity.getBalanceLayout(activity).setVisibility(View.GONE);
			SaveToBankActivity.getBankInfoLayout(activity).setVisibility(View.GONE);
			SaveToBankActivity.getBalanceText(activity).setVisibility(View.VISIBLE);
		} else {
			MentionUtil.showToast(activity, result1.error);
		}
	}
}
