/*
 * Handles the share-resource reply. It stores msg.obj on the fragment as a ShareResourseResp, then
 * shows its error text as a toast when success is not 1. Any exception, including a failed cast
 * from an unexpected obj, is printed and otherwise ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.ShareResourseResp;
import com.zenroro.xiaomei.fragment.SettingFragment;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 分享页面消息处理器
 */
public final class SettingUpdateHandler extends Handler {
    final SettingFragment fragment;

    public SettingUpdateHandler(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            // The reply is stored even when it reports failure, so the share entry later reads
            // whatever it contains.
            SettingFragment.setShareResource(fragment, (ShareResourseResp) msg.obj);
            if (SettingFragment.getShareResource(fragment).success != 1) {
                MentionUtil.showToast(this.fragment.activity, SettingFragment.getShareResource(this.fragment).error);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
