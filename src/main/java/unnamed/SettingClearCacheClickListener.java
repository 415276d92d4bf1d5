/*
 * Handles the settings entry that clears caches. Each tap starts a new ClearCacheThread, so the
 * work stays off the clicking thread, and repeated taps run threads in parallel.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.SettingFragment;

/**
 * 清除缓存点击监听器
 */
public final class SettingClearCacheClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public SettingClearCacheClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        new ClearCacheThread(this).start(); // 清空缓存
    }
}
