package com.zenroro.xiaomei.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on its own thread. The file appears only once it is complete; the
 * listener is called on the main thread. A failed download is reported as cancelled.
 */
public class Downloader extends Thread {

	private final File file;
	private final String url;
	private final DownloadUtils.DownloadListener listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;

	Downloader(File file, String url, DownloadUtils.DownloadListener listener) {
		this.file = file;
		this.url = url;
		this.listener = listener;
	}

	public void cancel() {
		cancelled = true;
		interrupt();
	}

	@Override
	public void run() {
		File part = new File(file.getPath() + ".part");
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			final int total = connection.getContentLength();
			mainHandler.post(new Runnable() {
				public void run() {
					listener.onStart(total);
				}
			});
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				int cur = 0;
				int lastPercent = -1;
				int n;
				while (!cancelled && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					cur += n;
					final int done = cur;
					final float prog = total > 0 ? done * 100f / total : 0;
					// One callback per whole percent is enough for the progress bar.
					if (total > 0 && (int) prog == lastPercent) {
						continue;
					}
					lastPercent = (int) prog;
					mainHandler.post(new Runnable() {
						public void run() {
							listener.onProgress(done, prog);
						}
					});
				}
			} finally {
				out.close();
				in.close();
			}
			if (!cancelled && part.renameTo(file)) {
				mainHandler.post(new Runnable() {
					public void run() {
						listener.onFinish();
					}
				});
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		part.delete();
		mainHandler.post(new Runnable() {
			public void run() {
				listener.onCancel();
			}
		});
	}
}
