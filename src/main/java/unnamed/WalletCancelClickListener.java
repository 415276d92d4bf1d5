/*
 * Closes the wallet fragment's tip dialog by cancelling it, so any cancel listener on that dialog
 * also runs.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.UserWalletFragment;

public final class WalletCancelClickListener implements View.OnClickListener {
    final UserWalletFragment walletFragment;

    public WalletCancelClickListener(UserWalletFragment fragment) {
        walletFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserWalletFragment.getTipDialog(walletFragment).cancel();
    }
}
