/*
 * Keeps the running downloads in a static map keyed by URL, so a second request for the same URL
 * can find the Downloader already working on it; every method locks on the class.
 */
package com.zenroro.xiaomei.download;

import java.util.HashMap;
import java.util.Map;

/**
 * The running downloads, by URL.
 */
public class DownloadManager {

	private static Map<String, Downloader> downloaders;

	/**
	 * Must run before the other methods, since they use the map made here; later calls keep the
	 * existing map.
	 */
	public static synchronized void init() {
		if (downloaders == null) {
			downloaders = new HashMap<String, Downloader>();
		}
	}

	public static synchronized boolean exist(String url) {
		return downloaders.containsKey(url);
	}

	public static synchronized void add(String url, Downloader downloader) {
		downloaders.put(url, downloader);
	}

	public static synchronized Downloader getDownloader(String url) {
		return downloaders.get(url);
	}

	public static synchronized void remove(String url) {
		downloaders.remove(url);
	}
}
