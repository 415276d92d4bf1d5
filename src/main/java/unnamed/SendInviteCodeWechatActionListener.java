package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 微信分享时的SDK回调事件
 */
final class SendInviteCodeWechatActionListener implements PlatformActionListener {

    /**
     * All three outcomes are ignored, so the user sees no message whether the WeChat share
     * completes, fails or is cancelled. The owner is stored but never read.
     */
    final SendInviteCodeWechatListener owner;

    /** creates a new instance of this class */
    SendInviteCodeWechatActionListener(SendInviteCodeWechatListener owner) {
        this.owner = owner;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.sharesdk.framework.PlatformActionListener#onError(cn.sharesdk.framework
     * .Platform, int, java.lang.Throwable)
     */
    @Override
    public final void onError(Platform platform, int action, Throwable throwable) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.sharesdk.framework.PlatformActionListener#onComplete(cn.sharesdk.framework
     * .Platform, int, java.util.HashMap)
     */
    @Override
    public final void onComplete(Platform platform, int action,
            HashMap<String, Object> result) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.sharesdk.framework.PlatformActionListener#onCancel(cn.sharesdk.framework
     * .Platform, int)
     */
    @Override
    public final void onCancel(Platform platform, int action) {

    }
}
