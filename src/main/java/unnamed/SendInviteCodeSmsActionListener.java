package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 短信分享时的SDK回调事件
 */
final class SendInviteCodeSmsActionListener implements PlatformActionListener {

    /**
     * All three outcomes are ignored, so the user sees no message whether the SMS share completes,
     * fails or is cancelled. The owner is stored but never read.
     */
    final SendInviteCodeSmsListener owner;

    /** creates a new instance of this class */
    SendInviteCodeSmsActionListener(SendInviteCodeSmsListener owner) {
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
