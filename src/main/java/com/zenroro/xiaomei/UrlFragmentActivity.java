/*
 * Shows a web page from the url_string extra in a WebView built in code, and lets the user share
 * that page through a bottom dialog offering four ShareSDK targets. shareUrl starts as the extra
 * and is replaced by each link followed inside the WebView, so the share button offers the last
 * followed address. The activity is its own PlatformActionListener: it turns share callbacks into
 * toasts and dismisses the dialog on success. webView is only assigned in init(), so init() must
 * run before the WebView setup in onCreate. The static helpers at the end give callers outside the
 * class the progress bar, the cache clearing and a reload.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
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

import com.zenroro.xiaomei.bean.ShareList;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

import java.util.HashMap;

public class UrlFragmentActivity extends BaseActivity implements PlatformActionListener{
	private TextView tvTop;
	public WebView webView;
	private ImageView ivBack;
	private ProgressBar pbLoading;
	private String titleString;
	private String detail;
	private String shareUrl;
	private ImageView ivRight;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		// Any failure during this setup, including webView still being null, is printed instead of
		// ending onCreate with an exception.
		try {
			MyWebViewClient myWebView = new MyWebViewClient();
			webView.getSettings().setJavaScriptEnabled(true);  //加上JS解析
			webView.setWebChromeClient(new WebChromeClient());  
			webView.setWebViewClient(myWebView);  
			// Only http or https addresses are loaded; a null or non-network url_string leaves the
			// page blank.
			if (URLUtil.isNetworkUrl(detail)) {
				webView.loadUrl(detail);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void init() {
		titleString = getIntent().getStringExtra("title");
		detail = getIntent().getStringExtra("url_string");
		// shareUrl begins as the requested address and is overwritten in shouldOverrideUrlLoading.
		shareUrl = detail;
		ivRight = (ImageView)findViewById(R.id.ivRight);
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.drawable.release);
		ivRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The share data is rebuilt on each click, so it picks up the current titleString
				// and shareUrl. content joins them with spaces: for example, title Foo and url U
				// give "Foo U ".
				ShareList shareList = new ShareList();
				shareList.title = titleString;
				shareList.url = shareUrl;
				shareList.content_text = titleString;
				shareList.imgUrl = "http://img.app.example/img/main/index/fxlogo.png";
				shareList.content = titleString + " " + shareUrl + " ";
				showDialog(shareList);
			}
		});
		// Created with the application context and added to rlWebview to fill it, instead of being
		// declared in the layout.
		webView = new WebView(getApplicationContext());
		RelativeLayout rlLayout = (RelativeLayout)findViewById(R.id.rlWebview);
		RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(sp_params);
		rlLayout.addView(webView);
		tvTop = (TextView)findViewById(R.id.tvTop);
		tvTop.setText(titleString);
		ivBack = (ImageView)findViewById(R.id.ivBack);
		pbLoading = (ProgressBar)findViewById(R.id.pbLoading);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishUrlFragmentActivity();
			}
		});
	}
	/**
	 * Static so that handlePageLoaded can call it without an instance; an exception from any of
	 * the three clear calls is printed and ignored.
	 */
	private static void clearWebViewCache(WebView view) {
		try {
			view.clearCache(true);
			view.clearHistory();
			view.clearFormData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Cache clearing and view removal run before destroy(), because the WebView must not
			// be used once destroyed.
			clearWebViewCache(webView);
			webView.removeAllViews();
			webView.destroy();
			deleteDatabase("webview.db");  
		    deleteDatabase("webviewCache.db");  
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
	
	private void finishUrlFragmentActivity(){
		String fromString = getIntent().getStringExtra("from");
		// Opened with from equal to myPushReceive, the activity starts MainActivity before
		// finishing; a null, empty or different value only finishes.
		if(!TextUtils.isEmpty(fromString)&&fromString.equals("myPushReceive")){
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	}
	
	/**
	 * Holds the most recent share dialog. showDialog replaces it each time, onComplete dismisses
	 * it, and the QQ item cancels it.
	 */
	private Dialog dialog;
	private void showDialog(final ShareList shareList){
		// Inflated with no parent, so its size comes from the layout params passed to
		// setContentView below.
		View viewD = getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyleSharePhoto);
		dialog.setContentView(viewD, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		// 根据x，y坐标设置窗口需要显示的位置
		wl.x = 0;
		// y is set to the display height in pixels so the window sits at the bottom edge; width
		// matches the screen and height wraps the content.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		viewD.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				// The first two items send the same title, text, link and image as a web page
				// share, to WeChat Moments here and to WeChat friends below.
				sp.setShareType(Platform.SHARE_WEBPAGE);
				Platform shortMesssage = ShareSDK.getPlatform(UrlFragmentActivity.this,WechatMoments.NAME);
				shortMesssage.setPlatformActionListener(UrlFragmentActivity.this);
				shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);
				Platform shortMesssage = ShareSDK.getPlatform(UrlFragmentActivity.this,Wechat.NAME);
				shortMesssage.setPlatformActionListener(UrlFragmentActivity.this);
				shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams(); 
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				// The QZone item also sets titleUrl and a fixed comment, and sets no share type.
				sp.setTitleUrl(shareList.url);
				sp.setComment("推荐");
				sp.setImageUrl(shareList.imgUrl);
				Platform shortMesssage = ShareSDK.getPlatform(UrlFragmentActivity.this, QZone.NAME);
				shortMesssage.setPlatformActionListener(UrlFragmentActivity.this);
				shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The QQ item sends only a fixed title and the combined content text. It cancels
				// the dialog right after calling share, while the other three items leave it open
				// for onComplete to dismiss.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("邀请");
				sp.setText(shareList.content);
				Platform shortMesssage = ShareSDK.getPlatform(UrlFragmentActivity.this, QQ.NAME);
				shortMesssage.setPlatformActionListener(UrlFragmentActivity.this);
				shortMesssage.share(sp);
				dialog.cancel();
			}
		});
		// Applies the bottom position and full width set on wl; with the next line, a tap outside
		// the dialog cancels it.
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private class MyWebViewClient extends WebViewClient {  
        @Override  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        	pbLoading.setVisibility(View.VISIBLE);
        	// Records each link followed inside the page so that the share button uses the current
        	// address; the value is also printed to standard output.
        	shareUrl = url;
        	System.out.println("shareUrl=="+shareUrl);
            view.loadUrl(url);  
            return true;  
        }  
	  
        @Override  
        public void onPageFinished(WebView view, String url) {  
            pbLoading.setVisibility(View.GONE);
            clearWebViewCache(view);
        }  
  
        @Override  
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { 
        	super.onReceivedError(view, errorCode, description, failingUrl); 
        	pbLoading.setVisibility(View.GONE);
        	clearWebViewCache(view);
        }  
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		MentionUtil.showToast(UrlFragmentActivity.this,"取消分享");
	}

	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		// dialog stays null until showDialog has run once, hence the check.
		if(dialog!=null){
			dialog.dismiss();
		}
		MentionUtil.showToast(UrlFragmentActivity.this,"分享成功");
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		MentionUtil.showToast(UrlFragmentActivity.this,"分享失败");
	}
	

	/**
	 * Returns the activity's progress bar to callers outside the class; it is null until init()
	 * has run.
	 */
	public static ProgressBar getProgressBar(UrlFragmentActivity a) {
		return a.pbLoading;
	}

	/**
	 * Does the same cache, history and form clearing that MyWebViewClient does after each page,
	 * for callers that hold only a WebView.
	 */
	public static void handlePageLoaded(WebView view) {
		clearWebViewCache(view);
	}

	/**
	 * Shows the spinner and reloads the current page; MyWebViewClient hides the spinner again when
	 * the reload finishes or fails.
	 */
	public static void refresh(UrlFragmentActivity a) {
		a.pbLoading.setVisibility(View.VISIBLE);
		a.webView.reload();
	}
}
