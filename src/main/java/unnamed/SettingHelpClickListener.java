/*
 * Handles the settings help entry. It shows HelpFragment in fl_content on top of the settings
 * screen. The transaction has the same shape as the feedback entry, but there is no login check.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.HelpFragment;
import com.zenroro.xiaomei.fragment.SettingFragment;

/**
 * 帮助界面点击监听器
 */
public final class SettingHelpClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public SettingHelpClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentTransaction transaction = fragment.frgm.beginTransaction();
        transaction.hide(fragment.frgm.findFragmentByTag("SettingFragment"));
        transaction.add(R.id.fl_content, new HelpFragment(), "HelpFragment");
        // Pressing Back pops this entry, which removes HelpFragment and shows the hidden settings
        // fragment again.
        transaction.addToBackStack("HelpFragment");
        transaction.commit();
    }
}
