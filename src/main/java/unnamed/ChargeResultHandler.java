/*
 * Reacts to the reply for a charge submission. On success it shows a toast, swaps the confirm
 * button's text, and hides the bank info in favour of the save-to-bank notice; otherwise it toasts
 * the server's error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.fragment.ChargeCallFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ChargeResultHandler extends Handler {
	final ChargeCallFragment fragment;

	public ChargeResultHandler(ChargeCallFragment chargeCallFragment) {
		this.fragment = chargeCallFragment;
	}

	public final void handleMessage(Message message) {
		BaseBean bean = (BaseBean) message.obj;
		if (bean.success == 1) {
			MentionUtil.showToast(fragment.context, "提交成功");
			// ChargeSubmitListener checks for exactly this text, so the next click pops the back
			// stack instead of submitting again.
			ChargeCallFragment.getConfirmButton(fragment).setText("完成");
			ChargeCallFragment.getBankInfoLayout(fragment).setVisibility(View.GONE);
			ChargeCallFragment.getSaveToBankMentionView(fragment).setVisibility(View.VISIBLE);
		} else {
			MentionUtil.showToast(fragment.context, bean.error);
		}
	}
}
