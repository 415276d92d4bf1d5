/*
 * Opens the invite screen over the wallet. It hides the fragment tagged "UserWalletFragment", adds
 * a new InviteFragment into fragmentRoot, and commits both steps as one transaction.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.fragment.InviteFragment;
import com.zenroro.xiaomei.fragment.UserWalletFragment;
import com.zenroro.xiaomei.x.R;

public final class WalletInviteClickListener implements View.OnClickListener {
    final UserWalletFragment walletFragment;

    public WalletInviteClickListener(UserWalletFragment fragment) {
        walletFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentTransaction fragmentTransaction = walletFragment.frgm.beginTransaction();
        fragmentTransaction.hide(walletFragment.frgm.findFragmentByTag("UserWalletFragment"));
        fragmentTransaction.add(R.id.fragmentRoot, new InviteFragment(), "InviteFragment");
        // The back-stack entry lets back undo both steps, removing the invite fragment and showing
        // the wallet again.
        fragmentTransaction.addToBackStack("InviteFragment");
        fragmentTransaction.commit();
    }
}
