// Stand-in for ShareSDK's OnekeyShare panel. There is no platform grid to pick from: show()
// shares to WeChat, the grid's first platform, on the main thread after the caller returns, so a
// callback set right after show() still hears the outcome.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
	private final Platform.ShareParams params = new Platform.ShareParams();
	private PlatformActionListener callback;
	private ShareContentCustomizeCallback customizeCallback;

	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		params.setTitle(title);
	}

	public void setTitleUrl(String titleUrl) {
		params.setTitleUrl(titleUrl);
	}

	public void setText(String text) {
		params.setText(text);
	}

	public void setUrl(String url) {
		params.setUrl(url);
	}

	public void setComment(String comment) {
		params.setComment(comment);
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	public void show(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Platform platform = ShareSDK.getPlatform(context, Wechat.NAME);
				if (customizeCallback != null) {
					customizeCallback.onShare(platform, params);
				}
				platform.setPlatformActionListener(callback);
				platform.share(params);
			}
		});
	}
}
