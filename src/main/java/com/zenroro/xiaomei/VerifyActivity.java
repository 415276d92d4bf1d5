/*
 * Handles the first step of sign-up. The user enters a phone number, a password and an SMS code,
 * asks the server to send the code, and then has it checked before RegisterActivity opens. The
 * local IPv4 address is looked up once in onCreate and sent with each code request. Both buttons
 * read and check the fields in the same order, phone then password; verifying also requires the
 * code. One handler only reports whether the SMS was sent. The other, on success, saves the code
 * and phone number to shared preferences and opens the registration screen. The activity registers
 * with ScreenManager when created and unregisters on back or the back icon.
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

public class VerifyActivity extends BaseActivity {

    private EditText etUserPhone;
    private EditText etUserPassword;
    private String userPhone;
    private String userPassWord;
    private EditText etCode;
    private BootstrapButton btnVerify;
    private BootstrapButton btnGetCode;
    private ImageView ivBack;
    private TextView tvTop;
    /**
     * The code the user typed. It is set before the check request and saved by handlerCheckCode on
     * success.
     */
    private String codeString;
    /**
     * Null when no interface has a non-loopback IPv4 address or when listing the interfaces fails.
     */
    private String ipString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        ipString = getLocalIpAddress();
    }

    /**
     * 获取 IP 地址
     *
     */
    public String getLocalIpAddress() {
        // Walks every interface and each of its addresses in the order the platform lists them,
        // and returns the first IPv4 address that is not loopback.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && InetAddressUtils.isIPv4Address(inetAddress
                            .getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        // Reached when no address qualified or when a SocketException ended the search.
        return null;
    }

    @Override
    public void init() {
        etUserPhone = (EditText) findViewById(R.id.etUserPhone);
        etUserPassword = (EditText) findViewById(R.id.etUserPassword);
        etCode = (EditText) findViewById(R.id.etCode);
        btnGetCode = (BootstrapButton) findViewById(R.id.btnGetCode);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        btnVerify = (BootstrapButton) findViewById(R.id.btnVerify);
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvTop.setText("注册");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen and removes it from ScreenManager, the same as onBackPressed
                // does.
                finish();
                ScreenManager.getScreenManager().popActivity(VerifyActivity.this);
            }
        });

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed everywhere, not only at the ends, so "123 4567 8901" becomes
                // "12345678901".
                userPhone = etUserPhone.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(userPhone)) {
                    MentionUtil.showToast(VerifyActivity.this, "手机号不能为空");
                    return;
                }
                userPassWord = etUserPassword.getText().toString().trim().replaceAll(" ", "");
                // An empty password shows a toast and stops through the else branch, so no return
                // is needed here.
                if (TextUtils.isEmpty(userPassWord)) {
                    MentionUtil.showToast(VerifyActivity.this, "密码不能为空");
                } else {
                    codeString = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(codeString)) {
                        MentionUtil.showToast(VerifyActivity.this, "验证码不能为空");
                        return;
                    }
                    // The phone is saved under "user_phone" before the check result arrives,
                    // whatever that result turns out to be.
                    SharedPreferenceUtil.putInfoString(VerifyActivity.this, "user_phone", userPhone);
                    map.put("mobile", userPhone);
                    map.put("mCode", codeString);
                    map.put("password", userPassWord);
                    // Sends the phone, code and password; the reply goes to handlerCheckCode as a
                    // CheckCodeResp.
                    CommonController.getInstance().postNoToken("https://api.service.example/User/regCheckSMSCode", map, VerifyActivity.this, handlerCheckCode, CheckCodeResp.class);
                }
            }
        });
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPhone = etUserPhone.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(userPhone)) {
                    MentionUtil.showToast(VerifyActivity.this, "手机号不能为空");
                    return;
                }
                userPassWord = etUserPassword.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(userPassWord)) {
                    MentionUtil.showToast(VerifyActivity.this, "密码不能为空");
                } else {
                    // The code is requested only when both the phone and the password are
                    // non-empty; focus then moves to the code field.
                    getCode();
                    etCode.requestFocus();
                }
            }
        });
        Utility.bankCardNumAddSpace(etUserPhone, btnGetCode, VerifyActivity.this, 13, 3, 8, 14);
        Utility.bankCardNumAddSpace(etCode, btnVerify, VerifyActivity.this, 6, 8, 10, 14);
    }

    private void getCode() {
        // A countdown of 60000 ms, ticking every 1000 ms and tied to the get-code button, starts
        // before the request and runs whatever the server answers.
        BootrapCount myCount = new BootrapCount(VerifyActivity.this,
                60000, 1000, btnGetCode);

        myCount.start();
        map.put("mobile", userPhone);
        map.put("ip", ipString);
        CommonController.getInstance().postNoToken("https://api.service.example/Sendmessage/sms", map, VerifyActivity.this, handler, CheckCodeResp.class);
    }

    /**
     * Receives the SMS send reply and only shows a toast: a confirmation when success is 1,
     * otherwise the server's error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CheckCodeResp result = (CheckCodeResp) msg.obj;
            if (result.success == 1) {
                MentionUtil.showToast(VerifyActivity.this, "验证码已发送，请等待");
            } else {
                MentionUtil.showToast(VerifyActivity.this, result.error);
            }
        }
    };

    /**
     * On success, stores the code under "checkcode" and the phone under "phone", then opens
     * RegisterActivity. The phone is read again from the field and only trimmed, so inner spaces
     * stay, unlike userPhone.
     */
    private Handler handlerCheckCode = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CheckCodeResp result = (CheckCodeResp) msg.obj;
            if (result.success == 1) {
                MentionUtil.showToast(VerifyActivity.this, "验证成功");
                SharedPreferenceUtil.putInfoString(VerifyActivity.this, "checkcode", codeString);
                SharedPreferenceUtil.putInfoString(VerifyActivity.this, "phone", etUserPhone.getText().toString().trim());
                openActivity(RegisterActivity.class);
            } else {
                MentionUtil.showToast(VerifyActivity.this, result.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.verify_activity);
    }

    /**
     * Unregisters from ScreenManager after the default back handling has finished the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ScreenManager.getScreenManager().popActivity(this);
    }

    /**
     * Static accessors that expose this instance's fields and handler to outside code.
     */
    public static EditText getPhoneEdit(VerifyActivity activity) {
        return activity.etUserPhone;
    }

    public static EditText getPasswordEdit(VerifyActivity activity) {
        return activity.etUserPassword;
    }

    public static EditText getCodeEdit(VerifyActivity activity) {
        return activity.etCode;
    }

    public static String getPhone(VerifyActivity activity) {
        return activity.userPhone;
    }

    public static void setPhone(VerifyActivity activity, String userPhone) {
        activity.userPhone = userPhone;
    }

    public static String getPassword(VerifyActivity activity) {
        return activity.userPassWord;
    }

    public static void setPassword(VerifyActivity activity, String userPassWord) {
        activity.userPassWord = userPassWord;
    }

    public static String getCheckCode(VerifyActivity activity) {
        return activity.codeString;
    }

    public static void setCheckCode(VerifyActivity activity, String codeString) {
        activity.codeString = codeString;
    }

    public static Handler getCheckCodeHandler(VerifyActivity activity) {
        return activity.handlerCheckCode;
    }

    /**
     * Follows the same request path as the get-code button but skips its checks for an empty phone
     * or password.
     */
    public static void requestVerifyCode(VerifyActivity activity) {
        activity.getCode();
    }
}
