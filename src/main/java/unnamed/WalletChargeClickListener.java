/*
 * Opens the charge screen over the wallet. It hides the fragment tagged "UserWalletFragment", adds
 * a new ChargeCallFragment into fragmentRoot, and commits both steps as one transaction.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.fragment.ChargeCallFragment;
import com.zenroro.xiaomei.fragment.UserWalletFragment;
import com.zenroro.xiaomei.x.R;

public final class WalletChargeClickListener implements View.OnClickListener {
    final UserWalletFragment walletFragment;

    public WalletChargeClickListener(UserWalletFragment fragment) {
        walletFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentTransaction fragmentTransaction = walletFragment.frgm.beginTransaction();
        fragmentTransaction.hide(walletFragment.frgm.findFragmentByTag("UserWalletFragment"));
        fragmentTransaction.add(R.id.fragmentRoot, new ChargeCallFragment(), "ChargeCallFragment");
        // The back-stack entry lets back reverse both steps, removing the charge fragment and
        // showing the wallet again.
        fragmentTransaction.addToBackStack("ChargeCallFragment");
        fragmentTransaction.commit();
    }
}
