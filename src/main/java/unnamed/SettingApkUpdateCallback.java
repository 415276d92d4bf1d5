/*
 * Receives the result of a version check and uses the context of the listener's fragment. Type 0
 * shows a toast. Types 1 and 3 start UpdateService with the download address under "update_url".
 * Any other type does nothing.
 */
package unnamed;

import android.content.Intent;

import com.zenroro.xiaomei.util.ApkUpdate;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.service.UpdateService;

/**
 * 设置页版本检查结果：已是最新版时提示，确认或必须更新时后台下载新版本
 */
final class SettingApkUpdateCallback implements ApkUpdate.UpdateEvent {

	final SettingApkUpdateListener listener;

	SettingApkUpdateCallback(SettingApkUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public final void eventType(int type, String url) {
		if (type == 0) {
			MentionUtil.showToast(listener.fragment.context, "当前版本已是最新版。");
		} else if (type == 1 || type == 3) {
			Intent updateIntent = new Intent(listener.fragment.context, UpdateService.class);
			updateIntent.putExtra("update_url", url);
			listener.fragment.context.startService(updateIntent);
		}
	}
}
