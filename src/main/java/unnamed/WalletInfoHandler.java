/*
 * Shows the wallet balance when the reply succeeds, and otherwise toasts the error. The reply is
 * stored on the fragment first, and every later read goes through that stored copy.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.MyWalletResp;
import com.zenroro.xiaomei.fragment.ChargeCallFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class WalletInfoHandler extends Handler {
	final ChargeCallFragment fragment;

	public WalletInfoHandler(ChargeCallFragment chargeCallFragment) {
		this.fragment = chargeCallFragment;
	}

	public final void handleMessage(Message message) {
		ChargeCallFragment.setWalletResp(fragment, (MyWalletResp) message.obj);
		if (ChargeCallFragment.getWalletResp(fragment).success == 1) {
			// With a free_money of 12.5, this shows "12.5" here and "可用余额:12.5元" in the line
			// below.
			ChargeCallFragment.getMoneyView(fragment).setText(
					new StringBuilder(String.valueOf(ChargeCallFragment.getWalletResp(fragment).list.free_money))
							.toString());
			ChargeCallFragment.getFreeMoneyView(fragment).setText(
					"可用余额:"
							+ ChargeCallFragment.getWalletResp(fragment).list.free_money
							+ "元");
			return;
		}
		// The reply stays stored on the fragment even on failure.
		MentionUtil.showToast(fragment.context, ChargeCallFragment.getWalletResp(fragment).error);
	}
	
}
