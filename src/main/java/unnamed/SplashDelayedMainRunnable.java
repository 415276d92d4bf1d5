/*
 * Runs after the splash delay: starts the main screen unless the guide pages are showing, then
 * finishes the splash screen with a fade transition either way.
 */
package unnamed;

import android.content.Intent;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SplashActivity;
import com.zenroro.xiaomei.x.R;

/**
 * 启动界面延时跳转任务
 */
public final class SplashDelayedMainRunnable implements Runnable {

    final SplashActivity activity;

    public SplashDelayedMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        //判断导引页是否显示
        if (!SplashActivity.isShowingGuide(activity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        // overridePendingTransition must follow startActivity or finish to apply to that
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }
}
