/*
 * Acts on the splash screen's update check result. Type 1 starts UpdateService with the download
 * URL and still goes on to the main screen. Type 3 starts only the download. Any other type only
 * schedules the main screen.
 */
package unnamed;

import android.content.Intent;

import com.zenroro.xiaomei.SplashActivity;
import com.zenroro.xiaomei.util.ApkUpdate;
import com.zenroro.xiaomei.x.service.UpdateService;

/**
 * 启动页版本检查结果：无需更新或取消时延时进入主界面，确认更新时后台下载新版本后进入，必须更新时只下载
 */
public final class ApkUpdateListener implements ApkUpdate.UpdateEvent {

	final SplashActivity activity;

	public ApkUpdateListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void eventType(int type, String url) {
		if (type == 1 || type == 3) {
			Intent updateIntent = new Intent(activity, UpdateService.class);
			updateIntent.putExtra("update_url", url);
			activity.startService(updateIntent);
		}
		if (type != 3) {
			SplashActivity.startDelayedMain(activity);
		}
	}
}
