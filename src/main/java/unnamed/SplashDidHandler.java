/*
 * Receives the did response on the splash screen. A non-null reply is stored on the screen, cached
 * for later reads and its did saved to shared preferences; the logo view then shows the reply's
 * logo image through the image loader, or is hidden when no logo address comes back. A null reply
 * leaves cache, preferences and logo untouched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.SplashActivity;
import com.zenroro.xiaomei.bean.GetDidResp;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * 获取 did 异步 Handler 类
 */
public final class SplashDidHandler extends Handler {

    final SplashActivity activity;

    public SplashDidHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        SplashActivity.setDidResp(activity, (GetDidResp) msg.obj);
        if (SplashActivity.getDidResp(activity) != null) {
            // 缓存一天
            SplashActivity.getCache(activity).put("GetDidResp", SplashActivity.getDidResp(activity), 86400);
            //存储did
            SharedPreferenceUtil.putInfoString(activity, "did", SplashActivity.getDidResp(activity).did);
            if (!TextUtils.isEmpty(SplashActivity.getDidResp(activity).logo)) {
                // Each branch checks the logo view for null, so without one only the cache and
                // preference writes happen.
                if (SplashActivity.getLogoView(activity) != null) {
                    SplashActivity.getImageLoader(activity).displayImage(SplashActivity.getDidResp(activity).logo, SplashActivity.getLogoView(activity));
                    SplashActivity.getLogoView(activity).setVisibility(View.VISIBLE);
                }
            } else {
                if (SplashActivity.getLogoView(activity) != null) {
                    SplashActivity.getLogoView(activity).setVisibility(View.GONE);
                }
            }
        }
    }

}
