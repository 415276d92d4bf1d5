package com.zenroro.xiaomei.webalbum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.x.R;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper for the web pages and the album: list items, the web view and its pages' links. */
final class Web {

	private Web() {
	}

	/** Waits for the item of the list or grid that shows all these texts and taps it. */
	static void tapItem(final AbsListView list, final String... shown) throws Exception {
		final int[] at = {-1};
		TestApi.idleUntil(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (Ui.texts(list.getChildAt(i)).containsAll(Arrays.asList(shown))) {
					at[0] = i;
					return true;
				}
			}
			if (list.getLastVisiblePosition() < list.getCount() - 1) {
				list.scrollListBy(list.getHeight() / 2);
			}
			return false;
		});
		int position = list.getFirstVisiblePosition() + at[0];
		View item = list.getChildAt(at[0]);
		if (item.hasOnClickListeners()) {
			item.performClick();
		} else {
			list.performItemClick(item, position, list.getItemIdAtPosition(position));
		}
		TestApi.idle();
	}

	/** The web view that the screen adds to its rlWebview. */
	static WebView web(Activity page) {
		return (WebView) ((RelativeLayout) page.findViewById(R.id.rlWebview)).getChildAt(0);
	}

	/** Waits until the screen's web view loads a page whose address starts so; returns the address. */
	static String loaded(Activity page, final String start) throws Exception {
		final WebView web = web(page);
		TestApi.idleUntil(() -> {
			String url = shadowOf(web).getLastLoadedUrl();
			return url != null && url.startsWith(start);
		});
		return shadowOf(web).getLastLoadedUrl();
	}

	/** The last line of the API replacement's log that contains the text, or "". */
	static String lastLogged(String text) throws Exception {
		String found = "";
		for (String line : TestApi.serverLog().split("\n")) {
			found = line.contains(text) ? line : found;
		}
		return found;
	}

	/** The address that the screen's web view loaded last. */
	static String url(Activity page) {
		return shadowOf(web(page)).getLastLoadedUrl();
	}

	/** The address of the page's link that shows this text. */
	static String link(String html, String text) {
		Matcher m = Pattern.compile("<a href=\"([^\"]+)\">" + Pattern.quote(text) + "</a>").matcher(html);
		assertTrue("no link " + text + " in " + html, m.find());
		return m.group(1);
	}

	/** The user taps a link of the page: the web view asks its client what to do with it. */
	static void tapLink(WebView web, String url) {
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
		TestApi.idle();
	}
}
