package com.zenroro.xiaomei.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper for the wallet, withdrawal, invitation and task screens: the Me tab logged in with
 * one of the accounts that stubs/server/seed.json keeps for them (password 123456).
 */
final class Me {

	/** 周婷: 158.50, a card, identified, a resume and two invited friends. */
	static final String ZHOU = "13600136130";
	/** 吴磊: 260.00, a card, identified. */
	static final String WU = "13600136131";
	/** 郑洁: 120.00, no card, not identified. */
	static final String ZHENG = "13600136132";
	/** 冯雪: 80.00, no resume. */
	static final String FENG = "13600136133";
	/** 林峰: 150.00, no card, not identified. */
	static final String LIN = "13600136136";

	private Me() {
	}

	/** From the start to the Me tab, logged in as phone through its 登录 button. */
	static MainActivity as(String phone) throws Exception {
		MainActivity main = Start.main();
		tap(main.findViewById(R.id.bottomItemCurrentBg3));
		tap(main.findViewById(R.id.btnLogin));
		Start.logIn(Start.follow(main, CheckCodeLoginActivity.class), phone, Start.PASSWORD);
		Start.back(main);
		return main;
	}

	/** Taps a view that is shown and lets the screen react. */
	static void tap(View view) {
		assertTrue("tapped a view that is not shown", view.isShown());
		view.performClick();
		TestApi.idle();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static void await(final Activity screen, final int id, final String shown) throws Exception {
		TestApi.idleUntil(() -> text(screen, id).equals(shown));
	}

	static void awaitToast(final String shown) throws Exception {
		TestApi.idleUntil(() -> shown.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The dialog on top of the screen, once it shows. */
	static View dialog() throws Exception {
		TestApi.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog.getWindow().getDecorView();
	}

	/** Waits for the list's rows, then the row at position, as the list draws it. */
	static View row(final ListView list, int position) throws Exception {
		TestApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		return list.getAdapter().getView(position, null, list);
	}
}
