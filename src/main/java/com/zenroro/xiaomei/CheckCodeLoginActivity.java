/*
 * Logs a user in with phone number and password. init reads the caller's extras, binds the views
 * and wires the buttons. A verify click checks both fields and needs a device id ("did"). If none
 * is stored, it first posts device details to System/getDIDV2, and handlerDid saves the returned
 * id and then sends the login. Otherwise it posts to User/loginV3 directly. handlerCheckCode
 * stores the login result and profile in shared preferences and closes the screen. userPhone and
 * userPassword are captured on click and reused by handlerDid later, so the two steps share them
 * through fields.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.bean.GetDidResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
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
import java.util.TimeZone;

import org.apache.http.conn.util.InetAddressUtils;

public class CheckCodeLoginActivity extends BaseActivity {

	private BootstrapButton btnVerify;
	private ImageView ivBack;
	private EditText etUserPhone;
	private EditText etUserPassword;
	private TextView tvTop, tvRight;
	private String codeString;
	private String cityID;
	private String ACOUNTACTIVITY;
	private String MESSAGELISTACTTIVITY;
	private String INTERVIEWLISTACTIVITY;
	private String RECENTLYVIEWLISTACTTIVITY;
	private String MYTOPICLISTACTTIVITY;
	private String USERWALLETFRAGMENTACTIVITY;
	private String PREVIEWRESUMEACTIVITY_V1;
	private String INPUTPERSONALINFOFROMHOMEACTIVITY;
	private String COLLECTACTIVITY;
	private String CHATACTIVITY;
	private String ONEKEYJOBSEARCHACTIVITY;
	/**
	 * Defaults to 0 when the caller passes no "is_in" extra.
	 */
	private int is_in;
	private String ipString;
	private GetDidResp getDidResp;
	private String userPhone;
	private String userPassword;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the ScreenManager stack as soon as it is created.
		ScreenManager.getScreenManager().pushActivity(CheckCodeLoginActivity.this);
	}

	/** * 获取移动设备本地IP */
	public String getLocalIpAddress() {
		try {
			// Walks every interface and address and returns the first IPv4 address that is not
			// loopback. IPv6 addresses are skipped, and it returns null when none match or the
			// interfaces cannot be listed.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& InetAddressUtils
									.isIPv4Address(inetAddress.getHostAddress())) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException e) {
		}
		return null;
	}
	@Override
	public void init() {
		CHATACTIVITY = getIntent().getStringExtra("ChatActivity");
		ONEKEYJOBSEARCHACTIVITY = getIntent().getStringExtra("OneKeyJobSearchActivity");
		cityID = getIntent().getStringExtra("city_id");
		// An empty or absent "city_id" extra falls back to "10000".
		if (TextUtils.isEmpty(cityID)) {
			cityID = "10000";
		}
		ACOUNTACTIVITY = getIntent().getStringExtra("AcountActivity");
		MESSAGELISTACTTIVITY = getIntent().getStringExtra("MessageListActtivity");
		INTERVIEWLISTACTIVITY = getIntent().getStringExtra("InterviewListActivity");
		MYTOPICLISTACTTIVITY = getIntent().getStringExtra("MyTopicListActtivity");	
		USERWALLETFRAGMENTACTIVITY = getIntent().getStringExtra("UserWalletFragmentActivity");
		is_in = getIntent().getIntExtra("is_in", 0);
		PREVIEWRESUMEACTIVITY_V1 = getIntent().getStringExtra("PreviewResumeActivity");
		INPUTPERSONALINFOFROMHOMEACTIVITY = getIntent().getStringExtra("InputPersonalInfoFromHomeActivity");
		COLLECTACTIVITY = getIntent().getStringExtra("CollectActivity");
		RECENTLYVIEWLISTACTTIVITY = getIntent().getStringExtra("RecentlyViewListActtivity");
		
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("账号");
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setText("设置密码");
		tvRight.setTextSize(14);

		// Looked up once, when init runs.
		ipString = getLocalIpAddress();
		etUserPhone = (EditText) findViewById(R.id.etUserPhone);
		etUserPassword = (EditText) findViewById(R.id.etUserPassword);
		btnVerify = (BootstrapButton) findViewById(R.id.btnVerify);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		// tvRight gets its text and size above but is hidden here.
		tvRight.setVisibility(View.GONE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.tvFindBackPassword).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CheckCodeLoginActivity.this,SetUPUserPasswordActivity.class);
				startActivity(intent);
			}
		});
		btnVerify.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Every space is removed, so "138 1234 5678" becomes "13812345678" before the
					// empty check.
					userPhone = etUserPhone.getText().toString().trim().replaceAll(" ", "");
					if (TextUtils.isEmpty(userPhone)) {
						MentionUtil.showToast(CheckCodeLoginActivity.this, "手机号不能为空");
						return;
					}
					userPassword = etUserPassword.getText().toString().trim().replaceAll(" ", "");
					// An empty password only shows a toast; the else branch keeps the request from
					// being sent.
					if (TextUtils.isEmpty(userPassword)) {
						MentionUtil.showToast(CheckCodeLoginActivity.this, "密码不能为空");
					}else{
						// The cleaned phone is saved before any request, whether or not the login
						// later succeeds.
						SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "user_phone", userPhone);
						String did = SharedPreferenceUtil.getInfoString(CheckCodeLoginActivity.this, "did");
						
						// With no stored did, the login is deferred: handlerDid sends it once
						// getDIDV2 answers.
						if(TextUtils.isEmpty(did)){
							
							TelephonyManager tm = (TelephonyManager) CheckCodeLoginActivity.this
									.getSystemService(TELEPHONY_SERVICE);
							String model = Build.MODEL;
							// TelephonyManager.getDeviceId needs the phone-state permission; an
							// exception here lands in the catch below and shows the failure toast.
							String dsnString = tm.getDeviceId();

							String osString = android.os.Build.VERSION.RELEASE;

							TimeZone timeZone = TimeZone.getDefault();

							String nameString = timeZone.toString();
							String zoneString = timeZone.getID();
							
							LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
							linkedHashMap.put("dsn", dsnString);
							linkedHashMap.put("clientType", "android");
							// The channel comes from the manifest meta-data read by getChanel and
							// is passed through Common.encode.
							linkedHashMap.put("channel", Common.encode(getChanel(CheckCodeLoginActivity.this)));
							linkedHashMap.put("os", osString);
							linkedHashMap.put("zone", timeZone.getID());
							linkedHashMap.put("device", model);// 设备说明
							linkedHashMap.put("app_type", "1");
							linkedHashMap.put("version", Common.getVersionName(CheckCodeLoginActivity.this));
							// The reply is handed to handlerDid as a GetDidResp.
							CommonController.getInstance().postNoToken("http://api.service.example/System/getDIDV2", linkedHashMap, CheckCodeLoginActivity.this,handlerDid, GetDidResp.class);
						}else {
							//借口地址：USER/loginV3 直接POST请求接口
							//参数信息如下:
							//mobile=手机号
							//password=密码
							//did=did参数
							LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
							linkedHashMap.put("mobile", userPhone);
							linkedHashMap.put("password", userPassword);
							linkedHashMap.put("did", did);
							
							// The reply is handed to handlerCheckCode as a CheckCodeResp.
							CommonController.getInstance().postNoToken("https://api.service.example/User/loginV3", linkedHashMap, CheckCodeLoginActivity.this,handlerCheckCode, CheckCodeResp.class);
						}
					}
				} catch (Exception e) {
					// Any exception during validation or request setup ends in the same generic
					// failure toast.
					e.printStackTrace();
					MentionUtil.showToast(CheckCodeLoginActivity.this, "登陆失败，稍后重试");
				}

			}
		});
		
		findViewById(R.id.tvRegister).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CheckCodeLoginActivity.this,VerifyWithoutPasswordActivity.class);
				// Passes the phone trimmed but with inner spaces kept, then closes this screen.
				intent.putExtra("phone", etUserPhone.getText().toString().trim());
				startActivity(intent);
				finish();
			}
		});
		
		Utility.bankCardNumAddSpace(etUserPhone, btnVerify, CheckCodeLoginActivity.this,13,3,8,14);
	}
	/**
	 * 获取渠道号
	 * 
	 * @param ctx
	 * @return
	 */
	public String getChanel(Context ctx) {
		// 渠道标识名称
		String channelKey = "BaiduMobAd_CHANNEL";
		// channelValue 为默认的渠道号，当无法读取到配置的渠道号时, 返回这个默认渠道号
		String channelValue = "000000";

		// Reads the "BaiduMobAd_CHANNEL" entry from the application's manifest meta-data. If there
		// is no entry, no meta-data, or any exception, it returns "000000". A non-string value,
		// such as a number, is returned through toString.
		try {
			ApplicationInfo ai = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),PackageManager.GET_META_DATA);
			if (null != ai) {
				Bundle bundle = ai.metaData;
				if (null != bundle) {
					Object value = bundle.get(channelKey);
					if (null != value) {
						channelValue = value.toString();
					}
				}
			}
		} catch (Exception e) {
		}
		return channelValue;

	}

	// 返回发送消息是否成功
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Expects a CheckCodeResp in msg.obj; success == 1 shows the code-sent toast, any
			// other value shows the server's error text.
			CheckCodeResp codeResp = (CheckCodeResp) msg.obj;
			if (codeResp.success == 1) {
				MentionUtil.showToast(CheckCodeLoginActivity.this,
						"验证码已发送，请等待");
			} else {
				MentionUtil.showToast(CheckCodeLoginActivity.this,
						codeResp.error);
			}
		}
	};
	private Handler handlerDid = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			getDidResp = (GetDidResp) msg.obj;
			// A null response shows the failure toast and drops any cached GetDidResp. Otherwise
			// the id is cached and also written to preferences, so later clicks skip getDIDV2, and
			// the login is sent with the phone and password captured on click.
			if(getDidResp != null){
				
				// 60 * 60 * 24 = 86400 seconds, one day.
				mCache.put("GetDidResp", getDidResp, 60 * 60 * 24);// 缓存一天
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "did", getDidResp.did);
				
				LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
				linkedHashMap.put("mobile", userPhone);
				linkedHashMap.put("password", userPassword);
				linkedHashMap.put("did", getDidResp.did);
				
				CommonController.getInstance().postNoToken("https://api.service.example/User/loginV3", linkedHashMap, CheckCodeLoginActivity.this,handlerCheckCode, CheckCodeResp.class);
			}else{
				
				MentionUtil.showToast(CheckCodeLoginActivity.this, "登陆失败，稍后重试");
				mCache.remove("GetDidResp");
			}
		}

	};
	private Handler handlerCheckCode = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CheckCodeResp codeResp = (CheckCodeResp) msg.obj;
			
			// Only success == 1 counts as logged in; any other value shows codeResp.error.
			if (codeResp.success == 1) {
				MentionUtil.showToast(CheckCodeLoginActivity.this, "验证成功");
				// Sets "checkcode" to "9" and "is_login" to true, then stores both ids and the
				// profile fields from userInfo.
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "checkcode","9");
				SharedPreferenceUtil.putInfoBoolean(CheckCodeLoginActivity.this, "is_login", true);
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "uid", codeResp.uid);
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "userId", codeResp.userId);
				
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "user_name", codeResp.userInfo.true_name);
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "user_gender", codeResp.userInfo.gender);
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "user_logo", codeResp.userInfo.logo);
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "user_birthday", codeResp.userInfo.birthday);
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "user_age", codeResp.userInfo.age);
				
				// Stored from the input field trimmed but not stripped of spaces, unlike
				// "user_phone" saved at click time.
				SharedPreferenceUtil.putInfoString(CheckCodeLoginActivity.this, "phone", etUserPhone.getText().toString().trim());
				
				// Closes the screen only on success, so a failed login leaves the form open for
				// another try.
				finish();
			} else {
				MentionUtil.showToast(CheckCodeLoginActivity.this, codeResp.error);
			}
		}
	};
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.check_code_login_activity);
	}

	/**
	 * Static accessors expose this instance's private inputs, captured values and login handler to
	 * other code.
	 */
	public static EditText getPhoneInput(CheckCodeLoginActivity activity) {
		return activity.etUserPhone;
	}

	/**
	 * Returns the password field.
	 */
	public static EditText getCodeInput(CheckCodeLoginActivity activity) {
		return activity.etUserPassword;
	}

	public static String getPhone(CheckCodeLoginActivity activity) {
		return activity.userPhone;
	}

	public static void setPhone(CheckCodeLoginActivity activity, String userPhone) {
		activity.userPhone = userPhone;
	}

	/**
	 * Reads userPassword, the value captured at the last click or set through setVerifyCode.
	 */
	public static String getVerifyCode(CheckCodeLoginActivity activity) {
		return activity.userPassword;
	}

	public static void setVerifyCode(CheckCodeLoginActivity activity, String userPassword) {
		activity.userPassword = userPassword;
	}

	/**
	 * Returns handlerCheckCode, the handler that applies a login response.
	 */
	public static Handler getVerifyHandler(CheckCodeLoginActivity activity) {
		return activity.handlerCheckCode;
	}
}
