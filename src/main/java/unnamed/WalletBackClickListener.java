/*
 * Handles the back button of the wallet screen. It pops the latest entry from the fragment
 * manager's back stack, revealing whatever that entry covered.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.UserWalletFragment;

public final class WalletBackClickListener implements View.OnClickListener {
    final UserWalletFragment fragment;

    public WalletBackClickListener(UserWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.frgm.popBackStack();
    }
}
