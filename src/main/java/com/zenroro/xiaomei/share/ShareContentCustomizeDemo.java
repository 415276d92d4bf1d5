/*
 * Adjusts share parameters per target platform for the one-key share flow. Targets whose name
 * contains Wechat or QZone get the image URL from the ShareList. Every other named target gets the
 * path of a JPEG copy of the app icon written into the share cache directory.
 */
package com.zenroro.xiaomei.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.utils.R;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.zenroro.xiaomei.bean.ShareList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
	public String imagePath;
	public ShareList shareList;
	public Context context;
	public ShareContentCustomizeDemo(ShareList list, Context context) {
		this.shareList=list;
		this.context=context;
	}
	@Override
	public void onShare(Platform platform, ShareParams shareParams) {
		// When the platform name is null, the parameters are left unchanged.
		if (platform.getName() != null) {
			if (platform.getName().contains("Wechat")) { // 使用微信分享
				shareParams.setShareType(4);
				shareParams.setImageUrl(shareList.imgUrl);
			} else if (platform.getName().contains("QZone")) { // 使用qz分享
				shareParams.setImageUrl(shareList.imgUrl);
			} else { // 其他平台使用本地缓存图片
				shareParams.setImagePath(prepareShareImage());
			}
		}
	}

	private String prepareShareImage() {
		try {
			// The file name is fixed, so an existing file is reused as is and only written when
			// missing.
			imagePath = R.getCachePath(context, null) + "dy.jpg";
			File file = new File(imagePath);
			if (!file.exists()) {
				try {
					file.createNewFile();
					Bitmap pic = BitmapFactory.decodeResource(
							context.getResources(), com.zenroro.xiaomei.R.drawable.app_icon);
					FileOutputStream fos = new FileOutputStream(file);
					boolean written = pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
					if (!written) {
						throw new IOException("JPEG encoding failed");
					}
				} catch (Throwable t) {
					// Do not keep an incomplete image for later shares.
					file.delete();
					throw t;
				}
			}
		} catch (Throwable t) {
			// Any failure, including one from getCachePath, is logged and makes this method return
			// null.
			t.printStackTrace();
			imagePath = null;
		}

		return imagePath;
	}
}
