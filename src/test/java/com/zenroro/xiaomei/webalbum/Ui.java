package com.zenroro.xiaomei.webalbum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.x.R;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper for the web pages and the album: what shows, taps, banners and the served pages. */
final class Ui {

	private Ui() {
	}

	/** The texts of the shown TextViews under the view, in order. */
	static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return found;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			found.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	static List<String> texts(Activity shown) {
		return texts(shown.getWindow().getDecorView());
	}

	static String text(Activity shown, int id) {
		return ((TextView) shown.findViewById(id)).getText().toString();
	}

	/** Waits until the activity shows all these texts. */
	static void await(final Activity shown, final String... texts) throws Exception {
		try {
			TestApi.idleUntil(() -> texts(shown).containsAll(Arrays.asList(texts)));
		} catch (AssertionError e) {
			throw new AssertionError("waited for " + Arrays.asList(texts) + ", shown: " + texts(shown));
		}
	}

	static void awaitToast(final String text) throws Exception {
		TestApi.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Taps a view that the user can tap and lets the screen react. */
	static void tap(View view) {
		assertTrue("tapped a view that is not shown", view.isShown());
		view.performClick();
		TestApi.idle();
	}

	/** Waits for a shown TextView with this text and taps it, or the nearest tappable view holding it. */
	static void tapText(final Activity shown, final String text) throws Exception {
		final View[] found = new View[1];
		TestApi.idleUntil(() -> (found[0] = find(shown.getWindow().getDecorView(), text)) != null);
		View view = found[0];
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		tap(view);
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Waits for the item of the list or grid that shows all these texts and taps it. */
	static void tapItem(final AbsListView list, final String... shown) throws Exception {
		final int[] at = {-1};
		TestApi.idleUntil(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (texts(list.getChildAt(i)).containsAll(Arrays.asList(shown))) {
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

	/** From the start, logs in on the Me tab with this account and comes back to the Jobs tab. */
	static MainActivity mainAs(String phone) throws Exception {
		MainActivity main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.btnLogin).performClick();
		Start.logIn(Start.follow(main, CheckCodeLoginActivity.class), phone, Start.PASSWORD);
		Start.back(main);
		main.findViewById(R.id.bottomItemCurrentBg1).performClick();
		TestApi.idle();
		return main;
	}

	/** Taps the Academy tab and waits for its courses; returns the tab's view. */
	static View academy(final MainActivity main) throws Exception {
		main.findViewById(R.id.bottomItemCurrentBg2).performClick();
		TestApi.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("academyFragment") != null
				&& main.findViewById(R.id.lvAcademyContent) != null
				&& ((AbsListView) main.findViewById(R.id.lvAcademyContent)).getCount() > 0);
		return main.getSupportFragmentManager().findFragmentByTag("academyFragment").getView();
	}

	/** Swipes the banner pager to the first banner with this link type and taps it. */
	static void tapBanner(ViewPager pager, List<AdimageListItem> banners, String linkType) {
		int index = 0;
		while (!banners.get(index).link_type.equals(linkType)) {
			index++;
		}
		pager.setCurrentItem(index, false);
		TestApi.idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				pager.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no banner page is shown");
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

	/** How many lines of the API replacement's log so far contain the text. */
	static int logged(String text) throws Exception {
		int n = 0;
		for (String line : TestApi.serverLog().split("\n")) {
			n += line.contains(text) ? 1 : 0;
		}
		return n;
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

	/** What the web view shows at this address: the page that the API replacement serves. */
	static String page(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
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
