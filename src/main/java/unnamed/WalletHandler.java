/*
 * Fills the wallet figures on the withdraw screen from the wallet reply. On success the free
 * balance is written both as a bare number and as a labelled available-balance line in yuan.
 * Otherwise the server error is toasted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SaveToBankActivity;
import com.zenroro.xiaomei.bean.MyWalletResp;
import com.zenroro.xiaomei.util.MentionUtil;

//钱包回调
public final class WalletHandler  extends Handler {
	final SaveToBankActivity activity;
	public WalletHandler(SaveToBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SaveToBankActivity.setWalletInfo(activity, (MyWalletResp) msg.obj);
		if (SaveToBankActivity.getWalletInfo(activity).success == 1) {
			// Adding an empty string turns the amount into its text form before setText.
			SaveToBankActivity.getNoteText(activity).setText(SaveToBankActivity.getWalletInfo(activity).list.free_money + "");
			SaveToBankActivity.getWithdrawLabel(activity).setText("可用余额:" + SaveToBankActivity.getWalletInfo(activity).list.free_money + "元");
		} else {
			MentionUtil.showToast(activity, SaveToBankActivity.getWalletInfo(activity).error);
		}
	}
}
