/*
 * Lets a user set a password for a phone number using an SMS code. The get-code button checks that
 * phone and password are filled, starts a BootrapCount on itself, and posts the phone with this
 * device's first non-loopback IPv4 address. The verify button checks all three fields and posts
 * phone, password, code and the stored did. Each reply arrives on its own Handler: handler only
 * shows a toast, while handlerCheckCode, on success, caches the returned user data, marks the user
 * logged in and opens MainActivity. The activity registers itself with ScreenManager on create and
 * removes itself on back or the back icon.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.bean.SetUPUserPasswordResp;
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
import java.util.LinkedHashMap;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * 设置密码页面
 */
public class SetUPUserPasswordActivity extends BaseActivity
{
	private EditText etUserPassword, etUserPhone, etCode;
	private BootstrapButton btnGetCode, btnVerify;
	private TextView tvTop;
	private ImageView ivBack;
	/**
	 * Values read from the input fields on the latest button press; ipString is set once in
	 * onCreate and may be null.
	 */
	private String ipString, userPhone, userPassword, codeString;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		// Computed once per creation; null if no address qualifies or the lookup throws.
		ipString = getLocalIpAddress();
	}

	@Override
	public void init()
	{
		etUserPassword = (EditText)findViewById(R.id.etUserPassword);
		tvTop = (TextView)findViewById(R.id.tvTop);
		tvTop.setText("设置密码");
		etUserPhone = (EditText)findViewById(R.id.etUserPhone);
		btnGetCode = (BootstrapButton)findViewById(R.id.btnGetCode);
		btnVerify = (BootstrapButton)findViewById(R.id.btnVerify);
		etCode = (EditText)findViewById(R.id.etCode);
		ivBack = (ImageView)findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		// Same exit as the system back key: finish, then drop this activity from ScreenManager.
		ivBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
				ScreenManager.getScreenManager().popActivity(SetUPUserPasswordActivity.this);
			}
		});
		btnVerify.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Spaces anywhere are stripped, not just at the ends, so an entry like "123 4567"
				// is sent as "1234567".
				userPhone = etUserPhone.getText().toString().trim().replaceAll(" ", "");
				if (TextUtils.isEmpty(userPhone))
				{
					MentionUtil.showToast(SetUPUserPasswordActivity.this, "手机号不能为空");
					return;
				}
				userPassword = etUserPassword.getText().toString().trim().replaceAll(" ", "");
				// An empty password only shows a toast; the else branch keeps the code check and
				// request from running.
				if (TextUtils.isEmpty(userPassword))
				{
					MentionUtil.showToast(SetUPUserPasswordActivity.this, "密码不能为空");
				} else
				{
					codeString = etCode.getText().toString().trim();
					if (TextUtils.isEmpty(codeString))
					{
						MentionUtil.showToast(SetUPUserPasswordActivity.this, "验证码不能为空");
						return;
					}
					// did is read from SharedPreferences and sent as the helper returns it.
					String didString = SharedPreferenceUtil.getInfoString(SetUPUserPasswordActivity.this, "did");
					map.put("mobile", userPhone);
					map.put("password", userPassword);
					map.put("mCode", codeString);
					map.put("did", didString);
					// The reply is parsed as SetUPUserPasswordResp and delivered to
					// handlerCheckCode.
					CommonController.getInstance().postNoToken("https://api.service.example/User/SetPassword", map, SetUPUserPasswordActivity.this, handlerCheckCode, SetUPUserPasswordResp.class);
				}

			}
		});
		btnGetCode.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				userPhone = etUserPhone.getText().toString().trim().replaceAll(" ", "");
				if (TextUtils.isEmpty(userPhone))
				{
					MentionUtil.showToast(SetUPUserPasswordActivity.this, "手机号不能为空");
					return;
				}
				// The password is required here even though getCode sends only the phone and IP.
				userPassword = etUserPassword.getText().toString().trim().replaceAll(" ", "");
				if (TextUtils.isEmpty(userPassword))
				{
					MentionUtil.showToast(SetUPUserPasswordActivity.this, "密码不能为空");
				} else
				{
					// Focus moves to the code field so the SMS code can be typed next.
					getCode();
					etCode.requestFocus();
				}
			}
		});
		// Both fields are wired through the same helper, each with its own button; the numeric
		// arguments are passed as they stand.
		Utility.bankCardNumAddSpace(etUserPhone, btnGetCode, SetUPUserPasswordActivity.this, 13, 3, 8, 14);
		Utility.bankCardNumAddSpace(etCode, btnVerify, SetUPUserPasswordActivity.this, 6, 8, 10, 14);
	}

	/**
	 * 获取验证码
	 */
	private void getCode()
	{
		// The BootrapCount is tied to btnGetCode and started before the request, with 60000 and
		// 1000 as its two timing arguments.
		BootrapCount myCount = new BootrapCount(SetUPUserPasswordActivity.this, 60000, 1000, btnGetCode);
		myCount.start();
		// A fresh local map, so only mobile and ip are sent.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("mobile", userPhone);
		map.put("ip", ipString);
		CommonController.getInstance().postNoToken("https://api.service.example/Sendmessage/sms", map, SetUPUserPasswordActivity.this, handler, CheckCodeResp.class);
	}

	@Override
	public void loadViewLayout()
	{
		setContentView(R.layout.setup_user_password_activity);
	}

	/**
	 * 获取验证码发送结果
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// msg.obj is cast to CheckCodeResp; success 1 shows the sent notice, and any other
			// value shows the server's error text.
			CheckCodeResp result = (CheckCodeResp)msg.obj;
			if (result.success == 1)
			{
				MentionUtil.showToast(SetUPUserPasswordActivity.this, "验证码已发送，请等待");
			} else
			{
				MentionUtil.showToast(SetUPUserPasswordActivity.this, result.error);
			}

		}
	};
	/**
	 * 验证用户验证码和密码
	 */
	private Handler handlerCheckCode = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			SetUPUserPasswordResp result = (SetUPUserPasswordResp)msg.obj;
			// Any value other than 1 shows the server's error and leaves the stored login data
			// unchanged.
			if (result.success == 1)
			{
				// 登录成功 缓存用户信息
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "uid", result.uid);
				// Stores the code the user typed, taken from codeString as set on the last verify
				// press.
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "checkcode", codeString);
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "userId", result.userId);
				SharedPreferenceUtil.putInfoBoolean(SetUPUserPasswordActivity.this, "is_login", true);
				//将登点手机号缓存起来
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "phone", etUserPhone.getText().toString().trim());
				// The profile values come from the reply's userInfo object.
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "user_birthday", result.userInfo.birthday);
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "user_age", result.userInfo.age);
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "user_gender", result.userInfo.gender);
				SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "user_name", result.userInfo.true_name);
				// Clears ScreenManager's stack except SplashActivity before MainActivity is
				// opened.
				ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
				openActivity(MainActivity.class);
				MentionUtil.showToast(SetUPUserPasswordActivity.this, "验证成功");
			} else
			{
				MentionUtil.showToast(SetUPUserPasswordActivity.this, result.error);
			}

		}
	};

	/**
	 * 获取本机第一个非回环的IPv4地址
	 */
	public String getLocalIpAddress()
	{
		try
		{
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
			{
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
				{
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress()))
					{
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex)
		{

		}
		// Reached when no address qualifies or the interface lookup throws SocketException.
		return null;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// After the default back handling, removes this activity from ScreenManager.
		ScreenManager.getScreenManager().popActivity(this);
	}

	/**
	 * The static accessors below give other code access, by instance, to this activity's private
	 * views, input values and set-password handler.
	 */
	public static EditText getPhoneEdit(SetUPUserPasswordActivity activity)
	{
		return activity.etUserPhone;
	}

	public static EditText getPasswordEdit(SetUPUserPasswordActivity activity)
	{
		return activity.etUserPassword;
	}

	public static EditText getVerifyCodeEdit(SetUPUserPasswordActivity activity)
	{
		return activity.etCode;
	}

	public static String getMobile(SetUPUserPasswordActivity activity)
	{
		return activity.userPhone;
	}

	public static void setMobile(SetUPUserPasswordActivity activity, String userPhone)
	{
		activity.userPhone = userPhone;
	}

	public static String getPassword(SetUPUserPasswordActivity activity)
	{
		return activity.userPassword;
	}

	public static void setPassword(SetUPUserPasswordActivity activity, String userPassword)
	{
		activity.userPassword = userPassword;
	}

	public static String getVerifyCode(SetUPUserPasswordActivity activity)
	{
		return activity.codeString;
	}

	public static void setVerifyCode(SetUPUserPasswordActivity activity, String codeString)
	{
		activity.codeString = codeString;
	}

	public static Handler getSetPasswordHandler(SetUPUserPasswordActivity activity)
	{
		return activity.handlerCheckCode;
	}

	/**
	 * Runs the same code request as the button, without the empty-field checks.
	 */
	public static void requestVerifyCode(SetUPUserPasswordActivity activity)
	{
		activity.getCode();
	}
}
