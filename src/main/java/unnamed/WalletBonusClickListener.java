/*
 * Handles the bonus entry on the wallet screen. It opens BonusDetailsActivity with a plain
 * startActivity, so nothing comes back to the wallet fragment when that screen closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.BonusDetailsActivity;
import com.zenroro.xiaomei.fragment.UserWalletFragment;

/**
 * 查看我的奖励点击监听器
 */
public final class WalletBonusClickListener implements View.OnClickListener {
    final UserWalletFragment fragment;

    public WalletBonusClickListener(UserWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.activity, BonusDetailsActivity.class);
        fragment.startActivity(intent);
    }
}
