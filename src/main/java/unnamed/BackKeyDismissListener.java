/*
 * Key listener for a dialog that cancels the dialog when the back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenroro.xiaomei.fragment.UserWalletFragment;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    final UserWalletFragment walletFragment;

    public BackKeyDismissListener(UserWalletFragment fragment) {
        walletFragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.cancel();
        }
        // Returns true for every key code, so the dialog consumes all key events, not just back.
        return true;
    }
}
