package com.zenroro.xiaomei.academy;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.SchoolIndexResp;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.x.R;

import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Test helper for the academy screens: the Academy tab, list rows, texts and toasts. */
final class Screens {

	private Screens() {
	}

	/** Taps the Academy tab and waits for its courses; returns the tab's view. */
	static View academy(final MainActivity main) throws Exception {
		main.findViewById(R.id.bottomItemCurrentBg2).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				Fragment tab = main.getSupportFragmentManager().findFragmentByTag("academyFragment");
				return tab != null && tab.getView() != null
						&& ((ListView) tab.getView().findViewById(R.id.lvAcademyContent)).getCount() > 0;
			}
		});
		return main.getSupportFragmentManager().findFragmentByTag("academyFragment").getView();
	}

	/** Swipes the academy banner to the one that links to a topic and taps it. */
	static void tapTopicBanner(MainActivity main, View academy) {
		List<AdimageListItem> banners = ((SchoolIndexResp) ACache.get(main).getAsObject("schoolIndexResp")).list.adimageList;
		int index = 0;
		while (!banners.get(index).link_type.equals("topic")) {
			index++;
		}
		ViewPager pager = (ViewPager) academy.findViewById(R.id.vPagerImage);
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

	/** All the texts in a view and its children, joined by '|'. */
	static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view instanceof TextView) {
			sb.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}

	/** The row at this position as the list's adapter builds it. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The position of the first row whose texts contain the text, or -1. */
	static int find(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (texts(row(list, i)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** Waits until a row shows the text and taps it as an item of the list. */
	static void tapRow(final ListView list, final String text) throws Exception {
		waitRow(list, text);
		int position = find(list, text);
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
	}

	static void waitRow(final ListView list, final String text) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && find(list, text) >= 0;
			}
		});
	}

	static String text(Activity shown, int id) {
		return text(shown.getWindow().getDecorView(), id);
	}

	static void waitText(Activity shown, int id, String expected) throws Exception {
		waitText(shown.getWindow().getDecorView(), id, expected);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void waitText(final View root, final int id, final String expected) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return expected.equals(text(root, id));
			}
		});
	}

	static void waitToast(final String expected) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return expected.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}
}
