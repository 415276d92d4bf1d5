/*
 * Shows the about screen: the app version, a back button, a dial action and three rows that each
 * open a web page in UrlFragmentActivity. onCreate posts a request for the about-us list, passing
 * the inherited map and this handler, and the handler stores the response in the static result
 * field. Each row's listener reads that field at click time. Before a response is stored, a row
 * opens its fixed fallback page; after that, it opens the list entry at its own index (0, 1 or 2).
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.AboutUsResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.x.R;

public class AboutUsActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tvTop, tvVersion;
    private String title, url;
    // Loaded about-us entries; until they arrive the items open built-in pages.
    private static AboutUsResp result;

    /**
     * Built with the no-argument Handler constructor, so handleMessage runs on the looper of the
     * thread that creates the activity. msg.obj is cast without a check, so any other object type
     * arriving here throws ClassCastException.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Because the field is static, the value outlives this activity: a later instance
            // starts with the previous response until its own request replaces it.
            result = (AboutUsResp) msg.obj;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent once per creation of the activity, and the response is expected as
        // AboutUsResp.
        CommonController.getInstance().post("http://api.sample-host.example/User/getAboutUsList", map, this, handler, AboutUsResp.class);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.about_us_activity);
    }

    @Override
    public void init() {
        // The version name gets a V prefix, e.g. 1.2.0 is shown as V1.2.0.
        String versionString = Common.getVersionName(AboutUsActivity.this);
        tvVersion = (TextView) findViewById(R.id.tvVersion);
        tvVersion.setText("V" + versionString);
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvTop.setText("关于小星");
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });
        findViewById(R.id.tvTel).setOnClickListener(new OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // ACTION_DIAL only opens the dialer with the number
                                                            // filled in; the user still has to press call.
                                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                                                            startActivity(intent);
                                                        }
                                                    }
        );
        findViewById(R.id.rlSimpleDes).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // result is read when the row is tapped, not when the listener is set, so the same
                // listener switches from the fallback page to the loaded entry once the response
                // is stored.
                if (result == null) {
                    Intent intent = new Intent(AboutUsActivity.this, UrlFragmentActivity.class);
                    intent.putExtra("title", "小星简介");
                    intent.putExtra("url_string", "http://www.sample-host.example/Index/introduction");
                    startActivity(intent);
                } else if (result.list.size() >= 1) {
                    Intent intent = new Intent(AboutUsActivity.this, UrlFragmentActivity.class);
                    intent.putExtra("title", result.list.get(0).title);
                    intent.putExtra("url_string", result.list.get(0).url);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.rlHelp).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (result == null) {
                    Intent intent = new Intent(AboutUsActivity.this, UrlFragmentActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url_string", "http://www.sample-host.example/Index/userAgreementV2");
                    startActivity(intent);
                } else if (result.list.size() >= 2) {
                    Intent intent = new Intent(AboutUsActivity.this, UrlFragmentActivity.class);
                    intent.putExtra("title", result.list.get(1).title);
                    intent.putExtra("url_string", result.list.get(1).url);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.rlAboutUs).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (result == null) {
                    Intent intent = new Intent(AboutUsActivity.this, UrlFragmentActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url_string", "http://api.sample-host.example/User/privacyPolicy");
                    startActivity(intent);
                } else if (result.list.size() >= 3) {
                    Intent intent = new Intent(AboutUsActivity.this, UrlFragmentActivity.class);
                    intent.putExtra("title", result.list.get(2).title);
                    intent.putExtra("url_string", result.list.get(2).url);
                    startActivity(intent);
                }
            }
        });
    }

}
