// Stand-in for lite-http's HttpAsyncExecutor: runs a request on a background thread and hands the
// body and the response to the handler on the main thread.
package com.litesuits.http.async;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.LiteHttpClient;
import com.litesuits.http.request.Request;
import com.litesuits.http.response.Response;
import com.litesuits.http.response.handler.HttpModelHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpAsyncExecutor {
	private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "lite-http-async");
			t.setDaemon(true);
			return t;
		}
	});

	private final LiteHttpClient client;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private HttpAsyncExecutor(LiteHttpClient client) {
		this.client = client;
	}

	public static HttpAsyncExecutor newInstance(LiteHttpClient client) {
		return new HttpAsyncExecutor(client);
	}

	public void execute(final Request request, final HttpModelHandler<String> handler) {
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				final Response response = client.execute(request);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.handleModelData(response.getString(), response);
					}
				});
			}
		});
	}
}
