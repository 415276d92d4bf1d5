/*
 * Static helpers shared across the app: unit and text conversions, a lazily created typeface,
 * folder-size text and plain HttpURLConnection requests. post and requestApi both use a 15-second
 * connect and read timeout and read the reply through readBody, which reads the error stream for
 * status 400 and above, so a server error body comes back as text instead of an exception.
 */
package com.zenroro.xiaomei.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

/**
 * 公共工具类
 */
public class Common {
	private static final int TIMEOUT = 15000;
	private static Typeface typeface;

	/**
	 * 当前应用的版本名称，取不到时为空串
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 数字显示用的字体（系统细体）
	 */
	public static Typeface getTypeFace(Context context) {
		if (typeface == null) {
			// Created on the first call and reused afterwards.
			typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
		}
		return typeface;
	}

	/**
	 * dp转px
	 */
	public static int dip2px(Context context, double dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 7dp at density 1.5 gives 10.5
		// + 0.5 = 11.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * UTF-8 URL编码
	 */
	public static String encode(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 微博字数：汉字等记1个，ASCII字符记半个，四舍五入
	 */
	public static long calculateWeiboLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			char ch = c.charAt(i);
			// Characters 1 to 126 count half, all others one: "a汉" gives 1.5, which Math.round
			// makes 2.
			len += (ch > 0 && ch < 127) ? 0.5 : 1;
		}
		return Math.round(len);
	}

	/**
	 * 初始化分享SDK
	 */
	public static void initSDK(Context context) {
		ShareSDK.initSDK(context);
	}

	/**
	 * 文件夹总大小，保留两位小数并带单位：B、K、M、G（例如 "12.35M"，空文件夹为 ".00B"）
	 */
	public static String getPathSize(File file) {
		double size = getSize(file);
		// Locale.US keeps '.' as the decimal separator on every device; 1536 bytes gives "1.50K".
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		if (size < 1024) {
			return df.format(size) + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024) + "K";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024 * 1024)) + "M";
		}
		return df.format(size / (1024 * 1024 * 1024)) + "G";
	}

	private static long getSize(File file) {
		// A null or missing file counts as zero bytes.
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		// listFiles returns null for an unreadable folder, which then adds nothing.
		if (children != null) {
			for (File child : children) {
				size += getSize(child);
			}
		}
		return size;
	}

	/**
	 * 把服务器文本里的换行标记 "\n"（反斜杠加n）换成真正的换行
	 */
	public static String newLine(String str) {
		// Replaces the two characters backslash and n, not a real newline.
		return str == null ? null : str.replace("\\n", "\n");
	}

	/**
	 * 表单方式POST请求，返回响应内容
	 */
	public static String post(String url, Map<String, String> map, Context context) throws IOException {
		StringBuilder body = new StringBuilder();
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// A null value drops the pair entirely; with a LinkedHashMap the pairs go out in
				// insertion order.
				if (entry.getValue() == null) {
					continue;
				}
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// Written as UTF-8 to match the charset in the Content-Type header.
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			return readBody(conn);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * GET请求接口，返回响应内容；请求失败时返回null
	 */
	public static String requestApi(String url, Context context) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			return readBody(conn);
		} catch (IOException e) {
			e.printStackTrace();
			// Null only for connection or read failures; an HTTP error status still returns its
			// body through readBody.
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String readBody(HttpURLConnection conn) throws IOException {
		// getResponseCode sends the request; getErrorStream can be null, which yields an empty
		// string.
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		in.close();
		// The body is always decoded as UTF-8, whatever charset the server names.
		return bos.toString("UTF-8");
	}
}
