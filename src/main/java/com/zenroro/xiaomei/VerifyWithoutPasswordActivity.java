/*
 * Runs the phone-verification step of registration: the user types a phone number, requests an SMS
 * code, types the code and accepts the agreement before submitting. getCode starts a 60-second
 * countdown on the code button and posts the number with the address from getLocalIpAddress, and
 * handler shows the reply. The verify button checks its inputs, saves the number and posts it with
 * the code, and handlerCheckCode moves on to RegisterActivity when the server reports success.
 * Both requests reuse the inherited map and share userPhone, which each button refreshes from the
 * field before use.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.BootrapCount;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.x.R;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public class VerifyWithoutPasswordActivity extends BaseActivity {

	private BootstrapButton btnVerify;
	private TextView tvTop;
	private EditText etCode;
	private EditText etUserPhone;
	private BootstrapButton btnGetCode;
	private ImageView ivBack;
	private String userPhone;
	private String codeString;
	private CheckBox cbSelection;
	/**
	 * Mirrors the checkbox and starts true to match setChecked(true) in init; the verify button
	 * refuses to submit while it is false.
	 */
	private boolean isSelect = true;
	private ClickableSpan clickSpan1;
	private TextView tvAgreement;
	private String ipString;
	private ClickableSpan clickSpan2;
	private String phone;
	/**
	 * Handles the send-code reply: success == 1 shows a waiting notice, and anything else shows
	 * the server's error text. msg.obj is cast straight to CheckCodeResp.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CheckCodeResp result = (CheckCodeResp) msg.obj;
			if (result.success == 1)
				MentionUtil.showToast(VerifyWithoutPasswordActivity.this,
						"验证码已发送，请等待");
			else
				MentionUtil.showToast(VerifyWithoutPasswordActivity.this,
						result.error);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		// Read once here and sent with every code request; it stays null when no address qualifies
		// or the interfaces can't be listed.
		ipString = getLocalIpAddress();

	}

	/**
	 * Walks every interface and each of its addresses in order and returns the first one that is
	 * not loopback and whose text form is IPv4, so IPv6 addresses are passed over. A
	 * SocketException is swallowed and, like finding nothing, yields null.
	 */
	public String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& InetAddressUtils.isIPv4Address(inetAddress
									.getHostAddress()))
						return inetAddress.getHostAddress().toString();
				}
			}
		} catch (SocketException ex) {
		}
		return null;
	}

	@Override
	public void init() {
		phone = getIntent().getStringExtra("phone");
		etCode = (EditText) findViewById(R.id.etCode);
		btnGetCode = (BootstrapButton) findViewById(R.id.btnGetCode);
		etUserPhone = (EditText) findViewById(R.id.etUserPhone);
		tvAgreement = (TextView) findViewById(R.id.tvAgreement);
		cbSelection = (CheckBox) findViewById(R.id.cbSelection);
		// Span offsets count the characters of this sentence: 0-11 is the lead-in up to 工作, 11-15
		// is 用户协议, 15-16 is 和 and 16-20 is 隐私政策, while the closing full stop at 20 gets no span.
		// Editing the text means recounting all of these ranges.
		SpannableString sp = new SpannableString("勾选即表示同意小美工作用户协议和隐私政策。");
		clickSpan1 = new NoLineClickSpan1("");
		clickSpan2 = new NoLineClickSpan2("");

		sp.setSpan(new ForegroundColorSpan(getResources().getColor(
				com.litesuits.http.R.color.section_title_font_color)), 0, 11,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(
				com.litesuits.http.R.color.section_title_font_color)), 15, 16,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.actionbar_color)), 11, 15,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.actionbar_color)), 16, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The clickable spans cover the same ranges as the highlight color, so only the two titles
		// respond to taps.
		sp.setSpan(clickSpan1, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(clickSpan2, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvAgreement.setText(sp);
		// Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
		tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

		// A passed-in number prefills the field and enables the code button at once, so the user
		// can request a code without retyping.
		if (null != phone) {
			etUserPhone.setText(phone);
			btnGetCode.setBootstrapType("default");
			btnGetCode.setEnabled(true);
		}

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		btnVerify = (BootstrapButton) findViewById(R.id.btnVerify);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("注册");

		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				ScreenManager.getScreenManager().popActivity(VerifyWithoutPasswordActivity.this);
			}
		});
		cbSelection.setChecked(true);
		cbSelection
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {
						if (!arg1) {
							cbSelection
									.setButtonDrawable(R.drawable.new_radio_button);
							isSelect = false;
						} else {
							cbSelection
									.setButtonDrawable(R.drawable.new_radio_button_press);
							isSelect = true;
						}
					}
				});

		btnVerify.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes every space, not just those at the ends, so a field showing "123 4567
				// 8901" is sent as "12345678901".
				userPhone = etUserPhone.getText().toString().trim().replaceAll(" ", "");
				// Checks run in this order and stop at the first failure: empty number, unchecked
				// agreement, then empty code.
				if (TextUtils.isEmpty(userPhone)) {
					MentionUtil.showToast(VerifyWithoutPasswordActivity.this,
							"手机号不能为空");
				} else if (!isSelect) {
					MentionUtil.showToast(VerifyWithoutPasswordActivity.this,
							"您是否同意小美工作用户协议和隐私政策");
				} else {
					codeString = etCode.getText().toString().trim();
					if (TextUtils.isEmpty(codeString)) {

						MentionUtil.showToast(
								VerifyWithoutPasswordActivity.this, "验证码不能为空");
						return;

					}
					// The number is stored under "user_phone" when the form is submitted, before
					// the server's answer arrives.
					SharedPreferenceUtil.putInfoString(
							VerifyWithoutPasswordActivity.this, "user_phone",
							userPhone);
					// map is the inherited field shared with getCode; put replaces mobile and
					// mCode but leaves any other keys from earlier requests, such as ip, in place.
					map.put("mobile", userPhone);
					map.put("mCode", codeString);
					CommonController
							.getInstance()
							.postNoToken("https://api.jobapp.example/User/regCheckSMSCode", map,
									VerifyWithoutPasswordActivity.this,
									handlerCheckCode, CheckCodeResp.class);
				}
			}
		});
		btnGetCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				userPhone = etUserPhone.getText().toString().trim().replaceAll(" ", "");
				if (TextUtils.isEmpty(userPhone)) {
					MentionUtil.showToast(VerifyWithoutPasswordActivity.this,
							"手机号不能为空");

				} else {
					getCode();
					etCode.requestFocus();
				}
			}
		});
		Utility.bankCardNumAddSpace(etUserPhone, btnGetCode,
				VerifyWithoutPasswordActivity.this, 13, 3, 8, 14);
		Utility.bankCardNumAddSpace(etCode, btnVerify,
				VerifyWithoutPasswordActivity.this, 6, 8, 10, 14);
	}

	/**
	 * Each call builds a new BootrapCount on btnGetCode with 60 * 1000 = 60000 ms in total and a
	 * 1000 ms step, and starts it before posting, so the countdown begins whatever the request's
	 * outcome.
	 */
	private void getCode() {
		BootrapCount myCount = new BootrapCount(
				VerifyWithoutPasswordActivity.this, 60 * 1000, 1000, btnGetCode);
		myCount.start();
		map.put("mobile", userPhone);
		map.put("ip", ipString);
		CommonController.getInstance().postNoToken("https://api.jobapp.example/Sendmessage/sms",
				map, this, handler, CheckCodeResp.class);
	}

	/**
	 * On success it passes the code and the number to RegisterActivity and closes this screen. The
	 * number is re-read from the field and only trimmed, so inner spaces stay, unlike in
	 * userPhone.
	 */
	private Handler handlerCheckCode = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CheckCodeResp result = (CheckCodeResp) msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(VerifyWithoutPasswordActivity.this,
						"验证成功");
				Intent intent = new Intent(VerifyWithoutPasswordActivity.this,
						RegisterActivity.class);
				intent.putExtra("checkcode", codeString);
				intent.putExtra("phone", etUserPhone.getText().toString()
						.trim());
				startActivity(intent);
				finish();
			} else
				MentionUtil.showToast(VerifyWithoutPasswordActivity.this,
						result.error);
		}
	};

	/**
	 * updateDrawState skips the superclass call, so no underline or link color is applied and the
	 * ForegroundColorSpan on the same range decides the color.
	 */
	private class NoLineClickSpan1 extends ClickableSpan {
		String text;

		public NoLineClickSpan1(String text) {
			super();
			this.text = text;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// 去掉下划线
			ds.setUnderlineText(false);
		}

		/**
		 * Opens the user agreement page in UrlFragmentActivity, passing the title and address as
		 * extras.
		 */
		@Override
		public void onClick(View widget) {
			Intent intent = new Intent(VerifyWithoutPasswordActivity.this,
					UrlFragmentActivity.class);
			intent.putExtra("title", "用户协议");
			intent.putExtra("url_string", "http://www.jobapp.example/Index/userAgreementV2");
			startActivity(intent);
		}

	}

	/**
	 * Works like NoLineClickSpan1 but opens the privacy policy page.
	 */
	private class NoLineClickSpan2 extends ClickableSpan {
		String text;

		public NoLineClickSpan2(String text) {
			super();
			this.text = text;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// 去掉下划线
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			Intent intent = new Intent(VerifyWithoutPasswordActivity.this,
					UrlFragmentActivity.class);
			intent.putExtra("title", "隐私政策");
			intent.putExtra("url_string", "http://www.jobapp.example/index/privacyPolicy2");
			startActivity(intent);
		}

	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.verify_activity_withoutpassword);
	}

	/**
	 * Pairs with pushActivity in onCreate; the ivBack button does the same after calling finish.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ScreenManager.getScreenManager().popActivity(this);
	}
}
