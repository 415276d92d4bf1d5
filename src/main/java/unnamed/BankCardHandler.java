/*
 * Receives the bank-card lookup reply on the withdraw screen's handler and switches the screen
 * between two layouts. The reply is stored on the activity first, and every later read goes
 * through that stored copy, so other code in the activity sees the same object. On success the
 * card-number row is shown, the other rows, header and footer are hidden, and the card number,
 * bank name and account holder fill both the display text and the matching input. On failure the
 * amount, balance and bank-card rows, header and footer are shown, the card detail rows are
 * hidden, and the server's error text is toasted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.SaveToBankActivity;
import com.zenroro.xiaomei.bean.BankCardResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class BankCardHandler extends Handler {
	final SaveToBankActivity activity;
	
	public BankCardHandler(SaveToBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a BankCardResp, or this cast throws ClassCastException.
		SaveToBankActivity.setBankCardInfo(activity, (BankCardResp) msg.obj);
		if (SaveToBankActivity.getBankCardInfo(activity).success == 1) {
			SaveToBankActivity.getCardNumberRow(activity).setVisibility(View.VISIBLE);
			SaveToBankActivity.getBankNameRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getBankUserNameRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getAmountRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getBalanceRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getBankCardRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getHeaderView(activity).setVisibility(View.GONE);
			SaveToBankActivity.getFooterView(activity).setVisibility(View.GONE);
			// When success is 1, list must be non-null or these reads throw NullPointerException.
			// Each value is written to both the text and the input so the two stay equal.
			SaveToBankActivity.getCardNumberText(activity).setText(SaveToBankActivity.getBankCardInfo(activity).list.bank_card);
			SaveToBankActivity.getCardNumberInput(activity).setText(SaveToBankActivity.getBankCardInfo(activity).list.bank_card);
			SaveToBankActivity.getBankNameText(activity).setText(SaveToBankActivity.getBankCardInfo(activity).list.bank_name);
			SaveToBankActivity.getBankNameInput(activity).setText(SaveToBankActivity.getBankCardInfo(activity).list.bank_name);
			SaveToBankActivity.getBankUserNameText(activity).setText(SaveToBankActivity.getBankCardInfo(activity).list.bank_user_name);
			SaveToBankActivity.getBankUserNameInput(activity).setText(SaveToBankActivity.getBankCardInfo(activity).list.bank_user_name);
		} else {
			SaveToBankActivity.getAmountRow(activity).setVisibility(View.VISIBLE);
			SaveToBankActivity.getBalanceRow(activity).setVisibility(View.VISIBLE);
			SaveToBankActivity.getBankCardRow(activity).setVisibility(View.VISIBLE);
			SaveToBankActivity.getCardNumberRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getBankNameRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getBankUserNameRow(activity).setVisibility(View.GONE);
			SaveToBankActivity.getHeaderView(activity).setVisibility(View.VISIBLE);
			SaveToBankActivity.getFooterView(activity).setVisibility(View.VISIBLE);
			MentionUtil.showToast(activity, SaveToBankActivity.getBankCardInfo(activity).error);
		}
	}
}
