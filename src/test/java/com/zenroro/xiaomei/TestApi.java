package com.zenroro.xiaomei;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: waits for the API replacement that the build starts (stubs/server), and runs the
 * main looper until the app's background work has reached the screen.
 */
public final class TestApi {

	private TestApi() {
	}

	public static void awaitServer() throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket s = new Socket()) {
				s.connect(new InetSocketAddress("127.0.0.1", 443), 1000);
				return;
			} catch (Exception e) {
				if (System.currentTimeMillis() > end) {
					throw new IllegalStateException("the API replacement is not listening on 443", e);
				}
				Thread.sleep(200);
			}
		}
	}

	/** What the API replacement has logged so far (the requests it served, the SMS codes it sent). */
	public static String serverLog() throws Exception {
		return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("api.log"))),
				"UTF-8");
	}

	/** How many lines of the API replacement's log so far contain the text. */
	public static int logged(String text) throws Exception {
		int n = 0;
		for (String line : serverLog().split("\n")) {
			n += line.contains(text) ? 1 : 0;
		}
		return n;
	}

	/** What a web view gets at this address: the page that the API replacement serves. */
	public static String page(String url) throws Exception {
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/**
	 * Waits as a user waits for a screen to settle: until the API replacement has served no new
	 * request for a moment and the main looper has handled the replies.
	 */
	public static void settle() throws Exception {
		Path log = Paths.get(System.getProperty("api.log"));
		long end = System.currentTimeMillis() + 30000;
		long last = -1;
		for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
			long size = Files.size(log);
			quiet = size == last ? quiet + 1 : 0;
			last = size;
			Thread.sleep(50);
			idle();
		}
	}

	/** Runs the main looper for a moment, as the screen would while the user looks at it. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
	}

	/** Runs the main looper until the condition holds, at most thirty seconds (a loaded machine is slow). */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		}
	}
}
