package com.zenroro.xiaomei.academy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;

import java.util.concurrent.Callable;

/** Test helper for the academy screens: finding list rows by their texts. */
final class Screens {

	private Screens() {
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

	/** The position of the first row whose texts contain the text, or -1. */
	static int find(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** Waits until a row shows the text and taps it as an item of the list. */
	static void tapRow(final ListView list, final String text) throws Exception {
		waitRow(list, text);
		int position = find(list, text);
		list.performItemClick(Ui.row(list, position), position, list.getAdapter().getItemId(position));
	}

	static void waitRow(final ListView list, final String text) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && find(list, text) >= 0;
			}
		});
	}
}
