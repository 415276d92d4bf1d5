/*
 * Handles the settings entry that checks for a newer app build. It creates an ApkUpdate with the
 * fragment's context and a SettingApkUpdateCallback, then calls isUpdate. The outcome is reported
 * to that callback.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.SettingFragment;
import com.zenroro.xiaomei.util.ApkUpdate;

/**
 * 更新apk
 */
public final class SettingApkUpdateListener implements View.OnClickListener {
    final SettingFragment fragment;

    public SettingApkUpdateListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ApkUpdate apkupdate = new ApkUpdate(fragment.context,
                new SettingApkUpdateCallback(this));
        apkupdate.isUpdate();
    }
}
