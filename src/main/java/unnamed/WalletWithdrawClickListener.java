/*
 * Handles the withdraw button of the wallet. When the stored wallet's free_money is at least 50,
 * it opens SaveToBankActivity for a result under request code 20. Below 50 it shows the fragment's
 * tip dialog instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.SaveToBankActivity;
import com.zenroro.xiaomei.fragment.UserWalletFragment;

/**
 * 提现到银行点击监听器
 */
public final class WalletWithdrawClickListener implements View.OnClickListener {
    final UserWalletFragment fragment;

    public WalletWithdrawClickListener(UserWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // This reads the last stored wallet reply, so UserWalletHandler must have stored one
        // first. For example, 50 opens the screen and 49 shows the tip.
        if (UserWalletFragment.getWallet(fragment).list.free_money >= 50) {
            Intent intent = new Intent(fragment.context, SaveToBankActivity.class);
            this.fragment.startActivityForResult(intent, 20);// 提现到银行卡
        } else {
            UserWalletFragment.showTipDialog(this.fragment);
        }
    }
}
