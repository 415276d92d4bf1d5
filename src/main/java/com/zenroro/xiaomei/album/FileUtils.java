package com.zenroro.xiaomei.album;

import android.os.Environment;

import java.io.File;

/**
 * The folder the album keeps its compressed pictures in: the app's picture folder on the SD card
 * (xiaomei, as ImageDispose saves them).
 */
public class FileUtils {

	private static File getDir() {
		return new File(Environment.getExternalStorageDirectory(), "xiaomei");
	}

	/**
	 * 删除文件夹中的图片；子文件夹（如更新包的 xiaomei_dy_apk）保留，文件夹空了才删除它本身
	 */
	public static void deleteDir() {
		File dir = getDir();
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
		dir.delete();
	}

	/**
	 * 删除文件夹中名为 fileName 的图片
	 */
	public static void delFile(String fileName) {
		File file = new File(getDir(), fileName);
		if (file.isFile()) {
			file.delete();
		}
	}
}
