/*
 * Shows a topic's web page in a WebView created at runtime, with a dialog for sharing the topic.
 * init() reads a TopicListItem from the "bundle" extra, adds a WebView that fills rlWebview and
 * wires the back and share buttons. onCreate then enables JavaScript and loads web_url with
 * "/user_id/" and the stored userId appended. MyWebViewClient keeps link navigation inside the
 * WebView, toggles the progress bar and clears the cache after every finished or failed load. BACK
 * and onBackPressed both leave through finishUrlFragmentActivity, and onDestroy releases the
 * WebView.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.ShareList;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 专题
 */
public class TopicUrlFragmentActivity extends BaseActivity implements PlatformActionListener {
    private ImageView ivBack;
    private ImageView ivRight;
    private TextView tvTop;
    private ProgressBar pbLoading;
    private Bundle bundle;
    /**
     * Null when the intent has no "bundle" extra or the bundle lacks "topiclistitem"; every use in
     * this class checks for null first.
     */
    private TopicListItem topicListItem;
    /**
     * Created in init rather than inflated, so onCreate, the lifecycle callbacks and onDestroy all
     * rely on init having run first.
     */
    public WebView webView;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        MyWebViewClient myWebView = new MyWebViewClient();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(myWebView);
        String userIdString = SharedPreferenceUtil.getInfoString(this, "userId");
        if (topicListItem != null && !TextUtils.isEmpty(topicListItem.web_url)) {
            // Example: a web_url ending in /topic/7 and a userId of 42 load a URL ending in
            // /topic/7/user_id/42. Nothing is loaded when the item or its web_url is missing.
            webView.loadUrl(topicListItem.web_url + "/user_id/" + userIdString);
        }
    }

    @Override
    public void init() {
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && bundle.containsKey("topiclistitem")) {
            topicListItem = (TopicListItem) bundle.getSerializable("topiclistitem");
        }
        // Built with the application context, then given MATCH_PARENT in both directions before it
        // is added to the container.
        webView = new WebView(getApplicationContext());
        RelativeLayout rlLayout = (RelativeLayout) findViewById(R.id.rlWebview);
        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(sp_params);
        rlLayout.addView(webView);
        tvTop = (TextView) findViewById(R.id.tvTop);
        if (topicListItem != null && !TextUtils.isEmpty(topicListItem.course_title)) {
            tvTop.setText(topicListItem.course_title);
        }
        ivBack = (ImageView) findViewById(R.id.ivBack);
        pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight = (ImageView) findViewById(R.id.ivRight);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.release);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sharing is offered only when the item carries share data. content joins the
                // title and url with spaces and is the text the QQ option uses, while content_text
                // is the text for the other three options.
                if (topicListItem != null && topicListItem.shareList != null) {
                    ShareList shareList = new ShareList();
                    shareList.title = topicListItem.shareList.title;
                    shareList.url = topicListItem.shareList.url;
                    shareList.content_text = topicListItem.shareList.content;
                    shareList.imgUrl = "http://img.shareapp.example/img/main/index/fxlogo.png";
                    shareList.content = topicListItem.shareList.title + " "
                            + topicListItem.shareList.url + " ";
                    showDialog(shareList);
                }
            }
        });
    }

    /**
     * Walks private WebView fields by reflection, from mWebViewCore to mBrowserFrame to the static
     * sConfigCallback, and sets that object's mWindowManager; onDestroy passes null. If any field
     * is absent on the running platform, the exception is swallowed and nothing changes.
     */
    public void setConfigCallback(WindowManager windowManager_) {
        try {
            Field e = WebView.class.getDeclaredField("mWebViewCore");
            Field ee = e.getType().getDeclaredField("mBrowserFrame");
            Field f = ee.getType().getDeclaredField("sConfigCallback");
            f.setAccessible(true);
            Object obj_get = f.get((Object) null);
            if (obj_get != null) {
                Field mWindowManager = f.getType().getDeclaredField("mWindowManager");
                mWindowManager.setAccessible(true);
                mWindowManager.set(obj_get, windowManager_);
            }
        } catch (Exception e) {
        }
    }

    private void clearWebViewCache(WebView webView) {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared and the config callback detached before removeAllViews and destroy;
        // the WebView must not be used after destroy.
        clearWebViewCache(webView);
        setConfigCallback(null);
        webView.removeAllViews();
        webView.destroy();
        // Deletes the app databases webview.db and webviewCache.db; a failure is printed and does
        // not stop the rest of destruction.
        try {
            //删除webviewCache.db文件
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.url_fragment);
    }

    @Override
    public void onBackPressed() {
        finishUrlFragmentActivity();
    }

    /**
     * When opened from a push, MainActivity is started before this screen finishes.
     */
    private void finishUrlFragmentActivity() {
        String fromString = getIntent().getStringExtra("from");
        // A "from" extra of "myPushReceive" starts MainActivity before finishing; any other value,
        // or none, just finishes.
        if (!TextUtils.isEmpty(fromString) && fromString.equals("myPushReceive")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into the same view and returning true keeps navigation inside the
            // WebView; the progress bar stays visible until onPageFinished or onReceivedError
            // hides it.
            pbLoading.setVisibility(android.view.View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pbLoading.setVisibility(android.view.View.GONE);

            // The cache is cleared after every completed page load, not only when the screen
            // closes.
            clearWebViewCache(view);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pbLoading.setVisibility(android.view.View.GONE);
            clearWebViewCache(view);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();// WebView的声音、动画暂停，当前webview被切换到了后台不可见状态
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();// WebView的声音、动画恢复
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Replaces the page with an empty document before leaving, so the current page
            // stops. This consumes the BACK press, so it takes the same exit route as
            // onBackPressed.
            webView.loadData("", "text/html; charset=UTF-8", null);
            finishUrlFragmentActivity();
            return true;
        }
        // Keys other than BACK fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        // The platform, action and result arguments are ignored; the literal "uid" is put under
        // key "uid" in the inherited map and posted through CommonController with BaseBean as the
        // response type.
        map.put("uid", "uid");
        CommonController.getInstance().post("http://api.shareapp.example/User/ShareApp", map, this, new Handler(), BaseBean.class);
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
    }

    /**
     * The dialog is pinned full width at the bottom: wl.x is 0 and wl.y is the display height, and
     * these attributes take effect through onWindowAttributesChanged just before show.
     */
    private void showDialog(ShareList shareList) {
        View viewD = getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyleSharePhoto);
        dialog.setContentView(viewD, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();// 得到窗口
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The first three options share a web page card with title, text, url and imgUrl to
        // WechatMoments.NAME, Wechat.NAME and QZone.NAME.
        viewD.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //微信朋友圈
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.title);
                sp.setText(shareList.content_text);
                sp.setUrl(shareList.url);
                sp.setImageUrl(shareList.imgUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform shortMesssage = ShareSDK.getPlatform(TopicUrlFragmentActivity.this, WechatMoments.NAME);
                // Registering this activity as the listener routes each share result to
                // onComplete, onError or onCancel.
                shortMesssage.setPlatformActionListener(TopicUrlFragmentActivity.this); // 设置分享事件回调
                shortMesssage.share(sp);
            }
        });
        viewD.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //微信朋友
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.title);
                sp.setText(shareList.content_text);
                sp.setUrl(shareList.url);
                sp.setImageUrl(shareList.imgUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform shortMesssage = ShareSDK.getPlatform(TopicUrlFragmentActivity.this, Wechat.NAME);
                shortMesssage.setPlatformActionListener(TopicUrlFragmentActivity.this); // 设置分享事件回调
                shortMesssage.share(sp);
            }
        });
        viewD.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //QQ空间
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.title);
                sp.setText(shareList.content_text);
                sp.setUrl(shareList.url);
                // The QZone share also sets titleUrl and a comment, and it sets no share type.
                sp.setTitleUrl(shareList.url);
                sp.setComment("推荐");
                sp.setImageUrl(shareList.imgUrl);
                Platform shortMesssage = ShareSDK.getPlatform(TopicUrlFragmentActivity.this, QZone.NAME);
                shortMesssage.setPlatformActionListener(TopicUrlFragmentActivity.this); // 设置分享事件回调
                shortMesssage.share(sp);
            }
        });
        // The QQ option sends only a fixed title and shareList.content, and it is the only option
        // that cancels the dialog after sharing.
        viewD.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //QQ
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("邀请");
                sp.setText(shareList.content);
                Platform shortMesssage = ShareSDK.getPlatform(TopicUrlFragmentActivity.this, QQ.NAME);
                shortMesssage.setPlatformActionListener(TopicUrlFragmentActivity.this); // 设置分享事件回调
                shortMesssage.share(sp);
                dialog.cancel();
            }
        });

        dialog.onWindowAttributesChanged(wl);
        // Tapping outside the dialog closes it without sharing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
