/*
 * Handles the reply from cache clearing. On message 0, which ClearCacheThread sends, it shows a
 * success toast and replaces the cache-size label with a cleared notice. All other message codes
 * are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.fragment.SettingFragment;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 清除缓存后消息处理器
 */
public final class SettingClearCacheHandler extends Handler {
    final SettingFragment fragment;

    public SettingClearCacheHandler(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 缓存清空成功
                MentionUtil.showToast(fragment.getActivity(), "清空成功!");
                SettingFragment.getCacheSizeView(this.fragment).setText("已清空缓存");
                break;
            default:
                break;
        }
    }
}
