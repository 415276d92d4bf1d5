/*
 * get() keeps one ACache per absolute cache-directory path, guarded by instanceMap. Every value
 * goes through write(), which stores the expiry header and the data. write() then passes the old
 * size to ACacheManager, which updates the totals and deletes the least recently used files.
 * read() parses the header and drops stale or unreadable entries. ACacheManager maps keys to
 * files, tracks each known file's last use plus the total size and count, and starts a thread
 * running CacheDirScanTask with itself.
 */
package com.zenroro.xiaomei.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CacheDirScanTask;

/**
 * 应用缓存目录下的文件缓存。每个key一个文件，文件第一行是过期时间（毫秒，0为永不过期），其后是内容；
 * 超出总大小或个数限制时删除最久未用的文件。
 */
public class ACache {
	/**
	 * With MAX_COUNT at Integer.MAX_VALUE, an int count can never exceed it, so the 50 MB size
	 * limit alone drives eviction.
	 */
	private static final long MAX_SIZE = 50 * 1024 * 1024; // 50M
	private static final int MAX_COUNT = Integer.MAX_VALUE;
	private static final Map<String, ACache> instanceMap = new HashMap<String, ACache>();
	private final ACacheManager mCache;

	private ACache(File cacheDir) {
		cacheDir.mkdirs();
		mCache = new ACacheManager(cacheDir, MAX_SIZE, MAX_COUNT);
	}

	public static ACache get(Context ctx) {
		File cacheDir = new File(ctx.getCacheDir(), "ACache");
		synchronized (instanceMap) {
			ACache cache = instanceMap.get(cacheDir.getAbsolutePath());
			if (cache == null) {
				cache = new ACache(cacheDir);
				instanceMap.put(cacheDir.getAbsolutePath(), cache);
			}
			return cache;
		}
	}

	/**
	 * 保存字符串
	 */
	public void put(String key, String value) {
		try {
			// Strings are written with expiry 0, so they never expire.
			write(key, value.getBytes("UTF-8"), 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存对象
	 */
	public void put(String key, Serializable value) {
		put(key, value, -1);
	}

	/**
	 * 保存对象，saveTime秒后过期（小于0为永不过期）
	 */
	public void put(String key, Serializable value, int saveTime) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(value);
			oos.close();
			// saveTime 60 stores now + 60000 ms. saveTime 0 stores now, so the entry counts as
			// expired on any read a millisecond later. A negative value stores 0. The 1000L keeps
			// the product in long.
			long expires = saveTime < 0 ? 0 : System.currentTimeMillis() + saveTime * 1000L;
			write(key, bos.toByteArray(), expires);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取字符串，没有或已过期时返回null
	 */
	public String getAsString(String key) {
		byte[] data = read(key);
		if (data == null) {
			return null;
		}
		try {
			return new String(data, "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 读取对象，没有或已过期时返回null
	 */
	public Object getAsObject(String key) {
		byte[] data = read(key);
		if (data == null) {
			return null;
		}
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new ByteArrayInputStream(data));
			return ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public boolean remove(String key) {
		return mCache.remove(key);
	}

	private void write(String key, byte[] data, long expires) throws IOException {
		File file = mCache.newFile(key);
		// The size before overwriting, which is 0 when the file does not exist yet. This lets the
		// manager add just the difference.
		long oldSize = ACacheManager.getFileSize(file);
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write((expires + "\n").getBytes("UTF-8"));
			out.write(data);
		} finally {
			out.close();
		}
		mCache.put(file, oldSize);
	}

	private byte[] read(String key) {
		File file = mCache.get(key);
		// The manager's get returns the File even when it is absent, so a missing file reads as no
		// value.
		if (!file.exists()) {
			return null;
		}
		byte[] all;
		try {
			InputStream in = new FileInputStream(file);
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
				all = bos.toByteArray();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		int lineEnd = 0;
		while (lineEnd < all.length && all[lineEnd] != '\n') {
			lineEnd++;
		}
		long expires;
		try {
			// An unparsable header, such as the one in an empty file, deletes the entry and
			// reports no value.
			expires = Long.parseLong(new String(all, 0, lineEnd, "UTF-8"));
		} catch (Exception e) {
			remove(key);
			return null;
		}
		if (expires != 0 && System.currentTimeMillis() > expires) {
			remove(key);
			return null;
		}
		// The file bytes "0\nab" give lineEnd 1 and data of 4 - 1 - 1 = 2 bytes. With no newline,
		// lineEnd equals the length and the data is empty.
		byte[] data = new byte[Math.max(0, all.length - lineEnd - 1)];
		System.arraycopy(all, Math.min(all.length, lineEnd + 1), data, 0, data.length);
		return data;
	}

	/**
	 * 缓存目录管理：记录总大小、文件个数和每个文件的最近使用时间
	 */
	public static class ACacheManager {
		private final AtomicLong cacheSize = new AtomicLong();
		private final AtomicInteger cacheCount = new AtomicInteger();
		private final long sizeLimit;
		private final int countLimit;
		private final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());
		public final File cacheDir;

		private ACacheManager(File cacheDir, long sizeLimit, int countLimit) {
			this.cacheDir = cacheDir;
			this.sizeLimit = sizeLimit;
			this.countLimit = countLimit;
			// 后台统计已有的缓存文件
			new Thread(new CacheDirScanTask(this)).start();
		}

		public static long getFileSize(File file) {
			return file == null ? 0 : file.length();
		}

		public static Map<File, Long> getLastUsageDates(ACacheManager manager) {
			return manager.lastUsageDates;
		}

		public static AtomicLong getCacheSize(ACacheManager manager) {
			return manager.cacheSize;
		}

		public static AtomicInteger getCacheCount(ACacheManager manager) {
			return manager.cacheCount;
		}

		private File newFile(String key) {
			// A key's file is cacheDir plus MD5.getMD5(key). write, read and remove all locate
			// files through here.
			return new File(cacheDir, MD5.getMD5(key));
		}

		private File get(String key) {
			File file = newFile(key);
			if (file.exists()) {
				long now = System.currentTimeMillis();
				// Reading refreshes both the file's modification time and its in-memory use time,
				// so entries that are read count as recently used.
				file.setLastModified(now);
				lastUsageDates.put(file, now);
			}
			return file;
		}

		private synchronized void put(File file, long oldSize) {
			// A file not yet in the map is new and increases the count. The size moves by the
			// difference: rewriting a 100-byte entry as 150 bytes adds 50.
			Long old = lastUsageDates.put(file, System.currentTimeMillis());
			if (old == null) {
				cacheCount.addAndGet(1);
			}
			cacheSize.addAndGet(getFileSize(file) - oldSize);
			while (cacheCount.get() > countLimit || cacheSize.get() > sizeLimit) {
				// removeNext never picks the file just written. If that file is the only one
				// tracked, removeNext returns false and the loop stops, so one oversized entry
				// stays.
				if (!removeNext(file)) {
					break;
				}
			}
		}

		private synchronized boolean remove(String key) {
			File file = newFile(key);
			if (lastUsageDates.remove(file) != null) {
				cacheCount.addAndGet(-1);
			}
			cacheSize.addAndGet(-getFileSize(file));
			return file.delete();
		}

		/**
		 * 删除最久未用的文件（不删keep）
		 */
		private boolean removeNext(File keep) {
			File oldest = null;
			long oldestTime = Long.MAX_VALUE;
			// Iterating a synchronizedMap requires holding its lock, which keeps puts from
			// concurrent get() calls out during the scan.
			synchronized (lastUsageDates) {
				for (Map.Entry<File, Long> entry : lastUsageDates.entrySet()) {
					if (!entry.getKey().equals(keep) && entry.getValue() < oldestTime) {
						oldest = entry.getKey();
						oldestTime = entry.getValue();
					}
				}
			}
			if (oldest == null) {
				return false;
			}
			cacheSize.addAndGet(-getFileSize(oldest));
			cacheCount.addAndGet(-1);
			lastUsageDates.remove(oldest);
			oldest.delete();
			return true;
		}
	}
}
