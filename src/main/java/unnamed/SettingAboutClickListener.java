/*
 * Handles the settings entry that opens AboutUsActivity from the fragment's activity. It uses
 * startActivity, so no result comes back to the settings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.AboutUsActivity;
import com.zenroro.xiaomei.fragment.SettingFragment;

/**
 * 关于我们点击监听器
 */
public final class SettingAboutClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public SettingAboutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.activity, AboutUsActivity.class);
        fragment.startActivity(intent);
    }
}
