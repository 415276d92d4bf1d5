// Stand-in for the async-http client bundled as com.hck.http: a GET through HttpURLConnection on a
// background thread, reported to the handler on the main thread (onSuccess for 2xx, else
// onFailure).
package com.hck.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AsyncHttpClient {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void get(final String url, final AsyncHttpResponseHandler handler) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				int code = 0;
				Header[] headers = new Header[0];
				byte[] body = null;
				Throwable error = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					code = conn.getResponseCode();
					List<Header> list = new ArrayList<Header>();
					for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
						if (e.getKey() != null) {
							for (String v : e.getValue()) {
								list.add(new BasicHeader(e.getKey(), v));
							}
						}
					}
					headers = list.toArray(new Header[list.size()]);
					body = readAll(code < 400 ? conn.getInputStream() : conn.getErrorStream());
					if (code < 200 || code >= 300) {
						error = new IOException("HTTP " + code + " " + conn.getResponseMessage());
					}
				} catch (IOException e) {
					error = e;
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				final int status = code;
				final Header[] h = headers;
				final byte[] b = body;
				final Throwable t = error;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (t == null) {
							handler.onSuccess(status, h, b);
						} else {
							handler.onFailure(status, h, b, t);
						}
					}
				});
			}
		}, "hck-http-get");
		thread.setDaemon(true);
		thread.start();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in == null) {
			return out.toByteArray();
		}
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
