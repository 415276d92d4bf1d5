package unnamed;

import android.content.Intent;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SplashActivity;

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
        activity.overridePendingTransition(2130968609, 2130968610);
        activity.finish();
    }
}
