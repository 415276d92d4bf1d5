package com.zenroro.xiaomei.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageDispose {

	/**
	 * 把图片以JPEG格式存到SD卡的xiaomei文件夹下，返回文件路径；保存失败返回null
	 */
	public static String saveMyBitmap(Bitmap bitmap, String fileName) {
		File dir = new File(Environment.getExternalStorageDirectory(), "xiaomei");
		dir.mkdirs();
		File file = new File(dir, fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
