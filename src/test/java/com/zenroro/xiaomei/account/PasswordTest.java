/*
 * Exercises the find-back-password flow. openSetPassword walks from the Me tab through the log-in
 * screen's find-back link to SetUPUserPasswordActivity. fillIn then types a phone and a new
 * password, requests an SMS code, waits for the sent toast and types the code that Account.smsCode
 * reports for that phone. One test completes the reset, which logs the user in, then logs out on
 * the account screen and logs in again with the new password. The other checks that an
 * unregistered phone is turned away with no log-in state.
 */
package com.zenroro.xiaomei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SetUPUserPasswordActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private static SetUPUserPasswordActivity openSetPassword() throws Exception {
		MainActivity main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		// Lets the Me tab's content settle before its log-in button is clicked.
		TestApi.idle();
		main.findViewById(R.id.btnLogin).performClick();
		CheckCodeLoginActivity login = Start.follow(main, CheckCodeLoginActivity.class);
		login.findViewById(R.id.tvFindBackPassword).performClick();
		return Start.follow(login, SetUPUserPasswordActivity.class);
	}

	/** Types the phone and the new password, asks for a code and types it. */
	private static void fillIn(SetUPUserPasswordActivity setup, String phone, String password) throws Exception {
		Account.type((EditText) setup.findViewById(R.id.etUserPhone), phone);
		Account.type((EditText) setup.findViewById(R.id.etUserPassword), password);
		Ui.tap(setup.findViewById(R.id.btnGetCode));
		// The code is read only after the sent toast, so the request for it has been answered
		// before Account.smsCode looks it up.
		Ui.awaitToast("验证码已发送，请等待");
		Account.type((EditText) setup.findViewById(R.id.etCode), Account.smsCode(phone));
	}

	@Test
	public void setANewPasswordWithAnSmsCodeThenLogInWithIt() throws Exception {
		SetUPUserPasswordActivity setup = openSetPassword();
		fillIn(setup, "13700137000", "minmin99");
		Ui.tap(setup.findViewById(R.id.btnVerify));

		// Logged in with the account; a new MainActivity opens.
		MainActivity home = Start.follow(setup, MainActivity.class);
		// The reset logs in as the account behind this phone, whose uid is 111.
		assertEquals("111", SharedPreferenceUtil.getInfoString(home, "uid"));
		home.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		Ui.awaitText(home, R.id.tvUserName, "赵敏");

		// Log out on the account screen, then log in with the new password.
		home.findViewById(R.id.ivUserLogo).performClick();
		AcountActivity account = Start.follow(home, AcountActivity.class);
		Ui.tap(account.findViewById(R.id.exit));
		// After exit the user is logged out, and the test returns to home so the log-in button is
		// available again.
		Start.backLoggedOut(home);
		home.findViewById(R.id.btnLogin).performClick();
		// Logging in with the new password and finding the same uid 111 shows that the server
		// accepted the reset password for that account.
		Start.logIn(Start.follow(home, CheckCodeLoginActivity.class), "13700137000", "minmin99");
		assertEquals("111", SharedPreferenceUtil.getInfoString(home, "uid"));
	}

	@Test
	public void aPhoneWithNoAccountGetsNoPassword() throws Exception {
		SetUPUserPasswordActivity setup = openSetPassword();
		fillIn(setup, "13312345678", "newpass1");
		Ui.tap(setup.findViewById(R.id.btnVerify));
		Ui.awaitToast("该手机号未注册");
		// The unregistered phone leaves no log-in state behind.
		assertFalse(SharedPreferenceUtil.isLogin(setup));
	}
}
