/*
 * Downloads an update package in the background and tracks progress that bound clients can read.
 * onStartCommand reads the URL and version from the intent, builds the target file under external
 * storage, and starts updateRunnable on a new thread. downloadUpdateFile streams the response into
 * that file and raises downloadCount, which MyBinder exposes. Any failure reaches updateHandler,
 * which shows a toast on the main thread.
 */
package com.zenroro.xiaomei.x.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.zenroro.xiaomei.util.MentionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
	private String update_url;

	private File updateDir = null;
	private File updateFile = null;
	private Intent updateIntent = null;
	private PendingIntent updatePendingIntent = null;

	private static final int DOWNLOAD_FAIL = 1;

	/**
	 * Any exception here is reported as DOWNLOAD_FAIL, including one from updateDir still being
	 * null when storage was not mounted.
	 */
	class updateRunnable implements Runnable {
		public void run() {
			try {
				// 创建新文件
				if (!updateDir.exists()) {
					updateDir.mkdirs();
				}
				if (!updateFile.exists()) {
					updateFile.createNewFile();
				}
				downloadUpdateFile(update_url, updateFile);
			} catch (Exception e) {
				updateHandler.sendEmptyMessage(DOWNLOAD_FAIL);
			}
		}
	}

	/** Tells the user on the main thread that the download failed, so that a later check can try again. */
	private final Handler updateHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			MentionUtil.showToast(UpdateService.this, "更新下载失败，请稍后重试");
		}
	};

	private final static int DOWNLOAD_COMPLETE = 0;

	int downloadCount = 0;
	int currentSize = 0;
	RemoteViews contentView;
	private MyBinder myBinder;
	/**
	 * Clients that bind can poll getDownloadCount for progress, which runs from 0 to 100.
	 */
	public class MyBinder extends Binder {
		public UpdateService getService() {
			return UpdateService.this;
		}

		public int getDownloadCount() {
			return downloadCount;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		myBinder = new MyBinder();
		return myBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flag, int startId) {
		Log.i("aab", "startCommand");
		// Without an intent there are no extras to read, so no download starts.
		if (intent == null) {
			return super.onStartCommand(intent, flag, startId);
		}
		update_url = intent.getStringExtra("update_url");
		this.getPackageManager();
		String update_version = intent.getStringExtra("update_version");
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			updateDir = new File(Environment.getExternalStorageDirectory(),"/xiaomei/xiaomei_dy_apk");

			updateFile = new File(updateDir.getPath(), update_version
						+ "dy.apk");
			// The file name comes from the version extra, so a value such as "../../x" would
			// resolve outside updateDir. In that case the service returns without starting a
			// download.
			if (!isInsideDir(updateDir, updateFile)) {
				return super.onStartCommand(intent, flag, startId);
			}
			Log.i("aab", "updateFile.name == "+updateFile.getPath()+updateFile.getName());
		}
		new Thread(new updateRunnable()).start();// 这个是下载的重点，是下载的过程
		return super.onStartCommand(intent, flag, startId);

	}

	/**
	 * Canonical paths resolve ".." and symlinks. The trailing separator keeps a sibling such as
	 * "/a/bc" from matching base "/a/b".
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	public long downloadUpdateFile(String down_url, File file)
			throws Exception {

		HttpURLConnection httpConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;

		try {
			URL url = new URL(down_url);

			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
			httpConnection.setConnectTimeout(10 * 1000);
			httpConnection.setReadTimeout(20 * 1000);
			httpConnection.connect();
			// This is -1 when the server sends no length.
			updateTotalSize = httpConnection.getContentLength();
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new Exception("fail");
			}
			is = httpConnection.getInputStream();

			fos = new FileOutputStream(file, false);
			byte[] buffer1 = new byte[4096];
			int readsize1 = 0;
			Intent intent1 = new Intent();
			intent1.setAction("download_count");
			while ((readsize1 = is.read(buffer1)) > 0) {
				fos.write(buffer1, 0, readsize1);
				totalSize += readsize1;

				// progress advances in steps of 10 percent
				if (downloadCount == 0
						|| (int) (totalSize * 100 / updateTotalSize) - 10 > downloadCount) {
					downloadCount += 10;
				}
			}
			downloadCount = 100; // the whole file is in, whatever length the server gave

		} finally {
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		return totalSize;
	}

	long totalSize = 0; // 用户总更新量记录
	int updateTotalSize = 0; // 用户更新版本总大小记录

}
