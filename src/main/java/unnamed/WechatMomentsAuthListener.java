/*
 * Links authorization callbacks to a WechatMoments instance. Completion calls WechatMoments.c.
 * Cancel goes through WechatMoments.e and error through WechatMoments.b, both with action code 1.
 * Each call is guarded by a non-null check on d or a respectively.
 */
package unnamed;

import android.os.Bundle;

import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class WechatMomentsAuthListener implements AuthorizeListener {
    final WechatMoments moments;

    public WechatMomentsAuthListener(WechatMoments moments) {
        this.moments = moments;
    }

    @Override
    public final void onCancel() {
        if (WechatMoments.d(this.moments) != null) {
            WechatMoments.e(this.moments).onCancel(this.moments, 1);
        }
    }

    @Override
    public final void onComplete(Bundle bundle) {
        WechatMoments.c(this.moments);
    }

    @Override
    public final void onError(Throwable th) {
        if (WechatMoments.a(this.moments) != null) {
            WechatMoments.b(this.moments).onError(this.moments, 1, th);
        }
    }
}
