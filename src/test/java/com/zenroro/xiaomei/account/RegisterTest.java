/*
 * Covers registration by SMS code. openRegister goes from the Me tab through the log-in screen's
 * register link to VerifyWithoutPasswordActivity, and keeps main for later checks. requestCode
 * types a phone and asks for a code. The main test checks that the agreement link opens a
 * UrlFragmentActivity titled after it. It then verifies the code, fills RegisterActivity
 * (password, name, sex from a list dialog, birthday from a picker dialog) and reaches
 * VerifyPasswordActivity logged in. The other tests check that an empty, malformed, wrongly coded
 * or already registered phone is refused.
 */
package com.zenroro.xiaomei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.RegisterActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.VerifyPasswordActivity;
import com.zenroro.xiaomei.VerifyWithoutPasswordActivity;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/**
	 * Kept from openRegister so the last checks can read log-in state and the Me tab after the
	 * register screens have closed.
	 */
	private MainActivity main;

	/** From the start: Me tab, 登录, then 注册 on the log-in screen. */
	private VerifyWithoutPasswordActivity openRegister() throws Exception {
		main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.btnLogin).performClick();
		CheckCodeLoginActivity login = Start.follow(main, CheckCodeLoginActivity.class);
		login.findViewById(R.id.tvRegister).performClick();
		return Start.follow(login, VerifyWithoutPasswordActivity.class);
	}

	private static void requestCode(VerifyWithoutPasswordActivity verify, String phone) throws Exception {
		Account.type((EditText) verify.findViewById(R.id.etUserPhone), phone);
		Ui.tap(verify.findViewById(R.id.btnGetCode));
	}

	@Test
	public void registerWithAnSmsCodeThenTheMeTabShowsTheNewUser() throws Exception {
		VerifyWithoutPasswordActivity verify = openRegister();
		TextView agreement = (TextView) verify.findViewById(R.id.tvAgreement);
		Spanned links = (Spanned) agreement.getText();
		// Only the first clickable span is used; its text range must read the user-agreement
		// label.
		ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
		assertEquals("用户协议", links.subSequence(links.getSpanStart(spans[0]), links.getSpanEnd(spans[0])).toString());
		spans[0].onClick(agreement);
		// Robolectric returns and removes the next recorded start, so the agreement page's intent
		// is consumed here, before the register flow starts more activities.
		Intent page = shadowOf(verify).getNextStartedActivity();
		assertEquals(UrlFragmentActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("用户协议", page.getStringExtra("title"));

		requestCode(verify, "13612345678");
		Ui.awaitToast("验证码已发送，请等待");
		Account.type((EditText) verify.findViewById(R.id.etCode), Account.smsCode("13612345678"));
		Ui.tap(verify.findViewById(R.id.btnVerify));
		RegisterActivity register = Start.follow(verify, RegisterActivity.class);

		// The phone is shown grouped 3-4-4 with spaces, so eleven digits such as 13612345678 read
		// as "136 1234 5678".
		assertEquals("136 1234 5678", ((TextView) register.findViewById(R.id.tvUserPhone)).getText().toString());
		Account.type((EditText) register.findViewById(R.id.etUserPassword), "pass2015");
		Account.type((EditText) register.findViewById(R.id.etRealName), "张伟");
		Ui.tap(register.findViewById(R.id.rlSex));
		Dialog sex = ShadowDialog.getLatestDialog();
		((ListView) sex.findViewById(R.id.lvAllCategory)).getChildAt(0).performClick();
		Ui.tap(register.findViewById(R.id.rlBirthday));
		// Confirming the birthday picker without moving it keeps its initial date, which the
		// assertion below expects to be 1990-06-15.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		assertEquals("男", ((TextView) register.findViewById(R.id.tvSex)).getText().toString());
		assertEquals("1990-06-15", ((TextView) register.findViewById(R.id.tvBirthday)).getText().toString());
		Ui.tap(register.findViewById(R.id.btnConfirm));

		VerifyPasswordActivity done = Start.follow(register, VerifyPasswordActivity.class);
		assertEquals("注册成功，欢迎您！", ((TextView) done.findViewById(R.id.tv_register_done_one)).getText().toString());
		// Skipping closes the done screen while the new user stays logged in.
		Ui.tap(done.findViewById(R.id.btnSkip));
		assertTrue(done.isFinishing());
		assertTrue(SharedPreferenceUtil.isLogin(main));
		// The new password must not appear among any stored preference values.
		assertFalse(SharedPreferenceUtil.getUserSharePrerences(main).getAll().containsValue("pass2015"));
		Start.back(main);
		Ui.awaitText(main, R.id.tvUserName, "张伟");
	}

	@Test
	public void emptyPhoneIsRefusedOnTheScreen() throws Exception {
		VerifyWithoutPasswordActivity verify = openRegister();
		// No phone is typed, so the screen refuses the request itself.
		Ui.tap(verify.findViewById(R.id.btnGetCode));
		Ui.awaitToast("手机号不能为空");
	}

	@Test
	public void malformedPhoneGetsNoCode() throws Exception {
		VerifyWithoutPasswordActivity verify = openRegister();
		// The number has eleven digits but starts with 2, and the screen rejects it as malformed.
		requestCode(verify, "23612345678");
		Ui.awaitToast("请输入正确的手机号");
	}

	@Test
	public void wrongCodeStaysOnTheScreen() throws Exception {
		VerifyWithoutPasswordActivity verify = openRegister();
		requestCode(verify, "13512345678");
		Ui.awaitToast("验证码已发送，请等待");
		String code = Account.smsCode("13512345678");
		// Types a code that surely differs from the real one: 654321 if the sent code is 123456,
		// otherwise 123456.
		Account.type((EditText) verify.findViewById(R.id.etCode), code.equals("123456") ? "654321" : "123456");
		Ui.tap(verify.findViewById(R.id.btnVerify));
		Ui.awaitToast("验证码错误");
		// Null means the refusal started no further screen.
		assertNull(shadowOf(verify).getNextStartedActivity());
	}

	@Test
	public void registeredPhoneIsSentToLogIn() throws Exception {
		VerifyWithoutPasswordActivity verify = openRegister();
		// Start.PHONE belongs to an existing account, so after verification the user is pointed to
		// log-in instead of registering.
		requestCode(verify, Start.PHONE);
		Ui.awaitToast("验证码已发送，请等待");
		Account.type((EditText) verify.findViewById(R.id.etCode), Account.smsCode(Start.PHONE));
		Ui.tap(verify.findViewById(R.id.btnVerify));
		Ui.awaitToast("该手机号已注册，请直接登录");
		assertNull(shadowOf(verify).getNextStartedActivity());
	}
}
