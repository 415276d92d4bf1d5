package com.zenroro.xiaomei;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.x.R;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: what the screen shows, and tapping and waiting on it as a user does. */
public final class Ui {

	private Ui() {
	}

	/** The texts of the shown TextViews under the view, in order. */
	public static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return found;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			found.add(text(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	public static List<String> texts(Activity shown) {
		return texts(shown.getWindow().getDecorView());
	}

	public static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	public static String text(View root, int id) {
		return text(root.findViewById(id));
	}

	public static String text(Activity shown, int id) {
		return text(shown.getWindow().getDecorView(), id);
	}

	/** The first shown TextView under the view with this text, or null. */
	public static TextView find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(text(view))) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits until the view shows all these texts. */
	public static void await(final View view, final String... shown) throws Exception {
		try {
			TestApi.idleUntil(() -> texts(view).containsAll(Arrays.asList(shown)));
		} catch (AssertionError e) {
			throw new AssertionError("waited for " + Arrays.asList(shown) + ", shown: " + texts(view));
		}
	}

	public static void await(Activity shown, String... texts) throws Exception {
		await(shown.getWindow().getDecorView(), texts);
	}

	/** Waits until the TextView with this id under root shows the text. */
	public static void awaitText(final View root, final int id, final String shown) throws Exception {
		TestApi.idleUntil(() -> shown.equals(text(root, id)));
	}

	public static void awaitText(Activity screen, int id, String shown) throws Exception {
		awaitText(screen.getWindow().getDecorView(), id, shown);
	}

	/** Waits until the latest toast says this, then forgets the toasts shown so far. */
	public static void awaitToast(final String text) throws Exception {
		TestApi.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}

	/** Taps a view that the user can tap (shown and enabled) and lets the screen react. */
	public static void tap(View view) {
		assertTrue("tapped a view that is not shown", view.isShown());
		assertTrue("tapped a disabled view", view.isEnabled());
		view.performClick();
		TestApi.idle();
	}

	/** Waits for the text under the view and taps it, or the nearest tappable view holding it. */
	public static void tap(View root, String text) throws Exception {
		TestApi.settle();
		await(root, text);
		View view = find(root, text);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		tap(view);
	}

	public static void tap(Activity shown, String text) throws Exception {
		tap(shown.getWindow().getDecorView(), text);
	}

	/** Waits for the row of the list that shows all these texts, scrolling down to it. */
	public static View row(final ListView list, final String... shown) throws Exception {
		final View[] found = new View[1];
		final List<String> seen = new ArrayList<String>();
		try {
			TestApi.idleUntil(() -> {
				for (int i = 0; i < list.getChildCount(); i++) {
					List<String> row = texts(list.getChildAt(i));
					if (row.containsAll(Arrays.asList(shown))) {
						found[0] = list.getChildAt(i);
						return true;
					}
					if (!seen.contains(row.toString())) {
						seen.add(row.toString());
					}
				}
				if (list.getLastVisiblePosition() < list.getCount() - 1) {
					list.scrollListBy(list.getHeight() / 2);
				}
				return false;
			});
		} catch (AssertionError e) {
			throw new AssertionError("waited for a row with " + Arrays.asList(shown) + ", rows showed: " + seen);
		}
		return found[0];
	}

	/** Waits for the list's rows, then the row at position, as the list's adapter builds it. */
	public static View row(final ListView list, final int position) throws Exception {
		TestApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the Jobs tab and lets it show. */
	public static MainActivity jobsTab(MainActivity main) {
		main.findViewById(R.id.bottomItemCurrentBg1).performClick();
		TestApi.idle();
		return main;
	}

	/** Taps the Academy tab and waits for its courses; returns the tab's view. */
	public static View academy(final MainActivity main) throws Exception {
		main.findViewById(R.id.bottomItemCurrentBg2).performClick();
		TestApi.idleUntil(() -> {
			Fragment tab = main.getSupportFragmentManager().findFragmentByTag("academyFragment");
			return tab != null && tab.getView() != null
					&& ((ListView) tab.getView().findViewById(R.id.lvAcademyContent)).getCount() > 0;
		});
		return main.getSupportFragmentManager().findFragmentByTag("academyFragment").getView();
	}

	/** Swipes the banner pager to the first banner with this link type and taps it. */
	public static void tapBanner(ViewPager pager, List<AdimageListItem> banners, String linkType) {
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
}
