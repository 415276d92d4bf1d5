/*
 * Collects a feedback text and sends it, together with device and location details, to the
 * feedback endpoint. init reads the app version once; the submit button then validates the text,
 * fills the inherited request map and posts without a progress dialog. The reply is never
 * examined: half a second after sending, the screen thanks the user and closes whatever the
 * outcome. A separate button opens a fixed web link in an external viewer.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

public class FeedBackActivity extends BaseActivity {

    private EditText etFeedInfo;
    private String versionName;
    private ImageView ivConfirm;
    private PackageManager pm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

        TextView tvTop = (TextView) findViewById(R.id.tvTop);
        tvTop.setText("用户反馈");
        etFeedInfo = (EditText) findViewById(R.id.etFeedInfo);
        try {
            pm = getPackageManager();
            // If the package lookup fails, versionName stays null and is still sent as version.
            versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        BootstrapButton btn_back = (BootstrapButton)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedBackInfo = etFeedInfo.getText().toString().trim();
                // Because of trim, text made only of spaces counts as empty and is rejected with a
                // toast.
                if (TextUtils.isEmpty(feedBackInfo)){
                    MentionUtil.showToast(FeedBackActivity.this,"内容不能为空");
                }else {


                    // Last stored coordinates are used; a missing or empty value is sent as 0.0.
                    String curLat = SharedPreferenceUtil.getInfoString(FeedBackActivity.this, "curLat");
                    if (TextUtils.isEmpty(curLat)) {
                        curLat = "0.0";
                    }
                    String curLng = SharedPreferenceUtil.getInfoString(FeedBackActivity.this, "curLng");
                    if (TextUtils.isEmpty(curLng)) {
                        curLng = "0.0";
                    }
                    String model = Build.BRAND;
                    TelephonyManager tm = (TelephonyManager) FeedBackActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                    // Stays empty when reading the device id throws a SecurityException.
                    String deviceId = "";
                    try {
                        deviceId = tm.getDeviceId();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    String version_release = Build.VERSION.RELEASE;

                    // These entries go into the map inherited from the base activity, which serves
                    // as the request body; client_type and type both carry android.
                    map.put("user_lat", curLat);
                    map.put("user_lng", curLng);
                    map.put("content", feedBackInfo);
                    map.put("client_type", "android");
                    map.put("type","android");
                    map.put("mobile_brand",model);
                    map.put("os",version_release);
                    map.put("dsn",deviceId);
                    map.put("app_type","1");
                    map.put("version",versionName);

                    // A bare Handler has no handleMessage override, so the server reply is
                    // discarded.
                    CommonController.getInstance().postNoProgressDialog("http://api.service.example/User/addFeedback",map,FeedBackActivity.this,new Handler(), BaseBean.class);

                    // A fixed 500 ms delay before thanking and closing; it does not wait for the
                    // request to finish.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MentionUtil.showToast(FeedBackActivity.this, "感谢您的反馈");
                            finish();
                            KeyBoardUtil.hideKeyBoard(FeedBackActivity.this);
                        }
                    }, 500);
                }
            }
        });

        ImageView ivBack = (ImageView)findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                KeyBoardUtil.hideKeyBoard(FeedBackActivity.this);
            }
        });

        findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the fixed link to whichever app handles ACTION_VIEW for it.
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://jq.qq.com/?_wv=1027&k=GROUP_KEY"));
        startActivity(it);
            }
        });
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.feed_back_fragment);
    }
}
