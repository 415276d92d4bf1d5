/*
 * Creates a Downloader for a URL and file and returns it already running, so the caller can cancel
 * it.
 */
package com.zenroro.xiaomei.download;

import android.app.Activity;

import java.io.File;

/**
 * Starts a download of a URL into a file.
 */
public class DownloadUtils {

	public interface DownloadListener {
		void onStart(int total);

		void onProgress(int cur, float prog);

		void onFinish();

		void onCancel();
	}

	/**
	 * Callbacks arrive on the main thread; onStart's total is -1 when the server sends no length.
	 */
	public static Downloader start(Activity activity, File file, String url, DownloadListener listener) {
		Downloader downloader = new Downloader(file, url, listener);
		downloader.start();
		return downloader;
	}
}
