/*
 * Drives the log-in screen from the Me tab and checks what a successful or refused log-in leaves
 * behind. typeLogin is the shared path: it opens the Me tab, taps the log-in button, follows to
 * CheckCodeLoginActivity, types a fixed phone and the given password, and taps verify. Each test
 * then waits for the result toast and checks shared preferences, whether the log-in screen is
 * finishing, and the Me tab. The main field is set only by typeLogin, so typeLogin must run before
 * anything reads main.
 */
package com.zenroro.xiaomei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Holds the MainActivity of the current test; it is read afterwards for preferences and the Me
	 * tab.
	 */
	private MainActivity main;

	private CheckCodeLoginActivity typeLogin(String password) throws Exception {
		main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		// Lets queued work from the tab switch run before the log-in button on the Me tab is
		// clicked.
		TestApi.idle();
		main.findViewById(R.id.btnLogin).performClick();
		CheckCodeLoginActivity login = Start.follow(main, CheckCodeLoginActivity.class);
		Account.type((EditText) login.findViewById(R.id.etUserPhone), "13912345678");
		Account.type((EditText) login.findViewById(R.id.etUserPassword), password);
		// The outcome comes back asynchronously, so callers wait on a toast rather than checking
		// state right after the tap.
		Ui.tap(login.findViewById(R.id.btnVerify));
		return login;
	}

	@Test
	public void logInKeepsTheUidAndTheMeTabShowsTheUser() throws Exception {
		final CheckCodeLoginActivity login = typeLogin("wq2015");
		Ui.awaitToast("验证成功");
		// On success the log-in screen closes itself, uid and userId both hold the server's id
		// (110 here), and checkcode is stored.
		assertTrue(login.isFinishing());
		assertEquals("110", SharedPreferenceUtil.getInfoString(main, "uid"));
		assertEquals("110", SharedPreferenceUtil.getInfoString(main, "userId"));
		assertEquals("9", SharedPreferenceUtil.getInfoString(main, "checkcode"));
		// Returning to main is needed before the Me tab can show the user's name.
		Start.back(main);
		Ui.awaitText(main, R.id.tvUserName, "孙磊");
		assertEquals(View.GONE, main.findViewById(R.id.btnLogin).getVisibility());
	}

	@Test
	public void thePasswordIsNotKeptOnTheDevice() throws Exception {
		typeLogin("wq2015");
		Ui.awaitToast("验证成功");
		// Checks every stored value rather than one key, so the password is caught whatever key it
		// might sit under.
		assertFalse(SharedPreferenceUtil.getUserSharePrerences(main).getAll().containsValue("wq2015"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		CheckCodeLoginActivity login = typeLogin("wq2016");
		Ui.awaitToast("手机号或密码错误");
		// On a refusal the screen stays open and no log-in state is recorded.
		assertFalse(login.isFinishing());
		assertFalse(SharedPreferenceUtil.isLogin(login));
	}
}
