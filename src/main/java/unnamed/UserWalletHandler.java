/*
 * Applies the wallet reply to UserWalletFragment and stores msg.obj as the wallet. When success is
 * 1, it shows free_money as the balance and reveals the action buttons the reply lists. Otherwise
 * it shows the error text as a toast. Buttons are only made visible here and never hidden, so a
 * button that starts hidden stays hidden unless a reply names it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.UserWalletResp;
import com.zenroro.xiaomei.fragment.UserWalletFragment;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * 钱包页面消息处理器
 */
public final class UserWalletHandler extends Handler {
    final UserWalletFragment fragment;

    public UserWalletHandler(UserWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        UserWalletFragment.setWallet(fragment, (UserWalletResp) msg.obj);
        if (UserWalletFragment.getWallet(this.fragment).success == 1) {
            // The balance text is simply String.valueOf(free_money).
            UserWalletFragment.getBalanceText(this.fragment).setText(new StringBuilder(String.valueOf(UserWalletFragment.getWallet(this.fragment).list.free_money)).toString());// 设置钱包
            // The withdraw button depends on invitation being present, not on the button list.
            if (UserWalletFragment.getWallet(this.fragment).list.invitation != null) {
                UserWalletFragment.getWithdrawButton(this.fragment).setVisibility(View.VISIBLE);
            }

            // Each entry in button is matched by its type: bank_card reveals top-up and stores
            // is_identification, mobile reveals transfer, and ticket reveals exchange. Unknown
            // types are skipped, and a duplicate entry just repeats the same work.
            int i = 0;
            while (i < UserWalletFragment.getWallet(this.fragment).list.button.size()) {
                if (UserWalletFragment.getWallet(this.fragment).list.button.get(i).type.equals("bank_card")) {
                    UserWalletFragment.getTopUpButton(this.fragment).setVisibility(View.VISIBLE);
                    // The value is stored as text through string concatenation, so 1 becomes "1".
                    SharedPreferenceUtil.putInfoString(this.fragment.context, "is_identification", UserWalletFragment.getWallet(this.fragment).list.button.get(i).is_identification + "");//是否是绑定银行
                }

                if (UserWalletFragment.getWallet(this.fragment).list.button.get(i).type.equals("mobile")) {
                    UserWalletFragment.getTransferButton(this.fragment).setVisibility(View.VISIBLE);
                }

                if (UserWalletFragment.getWallet(this.fragment).list.button.get(i).type.equals("ticket")) {
                    UserWalletFragment.getExchangeButton(this.fragment).setVisibility(View.VISIBLE);
                }

                ++i;
            }
        } else {
            MentionUtil.showToast(this.fragment.context, UserWalletFragment.getWallet(this.fragment).error);
        }
    }
}
