package com.zenroro.xiaomei.account;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.zenroro.xiaomei.TestApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper for the account screens: typing key by key, SMS codes. */
final class Account {

	private Account() {
	}

	/** Types the text one key at a time, so the field's watchers see each key as on a phone. */
	static void type(EditText field, String text) {
		for (char c : text.toCharArray()) {
			field.getText().append(c);
		}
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
}
