/*
 * Links authorization callbacks to a WechatFavorite instance. Completion calls WechatFavorite.c.
 * Cancel is reported through WechatFavorite.e and error through WechatFavorite.b, both with action
 * code 1 and the favorite as the platform. Each report is made only when the paired check, d or a,
 * is non-null.
 */
package unnamed;

import android.os.Bundle;

import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.wechat.favorite.WechatFavorite;

public final class WechatFavoriteAuthListener implements AuthorizeListener {
    final WechatFavorite favorite;

    public WechatFavoriteAuthListener(WechatFavorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public final void onCancel() {
        if (WechatFavorite.d(this.favorite) != null) {
            WechatFavorite.e(this.favorite).onCancel(this.favorite, 1);
        }
    }

    @Override
    public final void onComplete(Bundle bundle) {
        WechatFavorite.c(this.favorite);
    }

    @Override
    public final void onError(Throwable th) {
        if (WechatFavorite.a(this.favorite) != null) {
            WechatFavorite.b(this.favorite).onError(this.favorite, 1, th);
        }
    }
}
