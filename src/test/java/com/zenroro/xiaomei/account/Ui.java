package com.zenroro.xiaomei.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper for the account screens: typing and tapping as a user does, toasts, SMS codes. */
final class Ui {

	private Ui() {
	}

	/** Types the text one key at a time, so the field's watchers see each key as on a phone. */
	static void type(EditText field, String text) {
		for (char c : text.toCharArray()) {
			field.getText().append(c);
		}
	}

	/** Taps a view that the user can tap (it must be enabled) and lets the screen react. */
	static void tap(View view) {
		assertTrue("tapped a disabled view", view.isEnabled());
		view.performClick();
		TestApi.idle();
	}

	/** Waits until the latest toast says this, then forgets the toasts shown so far. */
	static void awaitToast(final String text) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		ShadowToast.reset();
	}

	/** Waits until the text view shows this. */
	static void awaitText(final TextView view, final String text) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(view.getText().toString());
			}
		});
	}

	/** The last SMS code that the API replacement sent to the phone (it writes them to its log). */
	static String smsCode(String phone) throws Exception {
		Matcher m = Pattern.compile("sms to " + phone + ": 验证码 (\\d{6})").matcher(TestApi.serverLog());
		String code = null;
		while (m.find()) {
			code = m.group(1);
		}
		assertNotNull("no code sent to " + phone, code);
		return code;
	}

	/** From the start, logged in with this account through the Me tab's 登录 button, its name shown. */
	static MainActivity meTab(String phone, String password, String name) throws Exception {
		MainActivity main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.btnLogin).performClick();
		Start.logIn(Start.follow(main, CheckCodeLoginActivity.class), phone, password);
		Start.back(main);
		awaitText((TextView) main.findViewById(R.id.tvUserName), name);
		return main;
	}
}
