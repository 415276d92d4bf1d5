/*
 * Handles the settings share entry. It opens the one-key share panel, filled from the share
 * resource that SettingUpdateHandler stored on the fragment. The title, text and all three URL
 * fields come from that resource's list. The app name labels both the notification and the site. A
 * ShareContentCustomizeDemo built from the same list is installed as the content-customize
 * callback.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.SettingFragment;
import com.zenroro.xiaomei.share.ShareContentCustomizeDemo;

/**
 * 分享点击监听器
 */
public final class SettingShareClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public SettingShareClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        OnekeyShare oks = new OnekeyShare();
        oks.setNotification(R.drawable.ic_launcher, fragment.context.getString(R.string.app_name));
        // Every getShareResource call here reads its list. The share reply must therefore be
        // stored before the user taps share.
        oks.setTitle(SettingFragment.getShareResource(fragment).list.title);
        oks.setTitleUrl(SettingFragment.getShareResource(fragment).list.url);
        oks.setText(SettingFragment.getShareResource(fragment).list.content);
        oks.setUrl(SettingFragment.getShareResource(fragment).list.url);
        oks.setComment("推荐");
        oks.setSite(fragment.context.getString(R.string.app_name));
        oks.setSiteUrl(SettingFragment.getShareResource(fragment).list.url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(SettingFragment.getShareResource(fragment).list, fragment.context));
        oks.show(fragment.context);
    }
}
