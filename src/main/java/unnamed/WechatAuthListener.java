/*
 * Links authorization callbacks to a Wechat instance. Completion calls Wechat.c. Cancel and error
 * go, with action code 1, to the object that Wechat.e or Wechat.b returns, but only when Wechat.d
 * or Wechat.a, in that order, is non-null.
 */
package unnamed;

import android.os.Bundle;

import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.wechat.friends.Wechat;

public final class WechatAuthListener implements AuthorizeListener {
    final Wechat wechat;

    public WechatAuthListener(Wechat wechat) {
        this.wechat = wechat;
    }

    @Override
    public final void onCancel() {
        if (Wechat.d(wechat) != null) {
            Wechat.e(wechat).onCancel(wechat, 1);
        }
    }

    @Override
    public final void onComplete(Bundle bundle) {
        Wechat.c(wechat);
    }

    @Override
    public final void onError(Throwable th) {
        if (Wechat.a(wechat) != null) {
            Wechat.b(wechat).onError(wechat, 1, th);
        }
    }
}
