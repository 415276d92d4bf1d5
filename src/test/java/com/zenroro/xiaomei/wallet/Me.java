package com.zenroro.xiaomei.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zenroro.xiaomei.TestApi;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the wallet, withdrawal, invitation and task screens: the accounts that
 * stubs/server/seed.json keeps for them (password 123456), typing and dialogs.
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

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The dialog on top of the screen, once it shows. */
	static View dialog() throws Exception {
		TestApi.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog.getWindow().getDecorView();
	}
}
