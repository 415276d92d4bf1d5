/*
 * Opens the web page named in the url_string extra, inside a WebView that init() creates in code
 * and adds to rlWebview. onCreate touches webView, which is only assigned in init(), so init()
 * must have run first. MyWebViewClient keeps every followed link inside this WebView and shows
 * pbLoading while a page loads. It clears the cache, history and form data when a page finishes or
 * fails. The back icon, the tvZan view and the system back key all leave through
 * finishUrlFragmentActivity.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

public class UrlFMFragmentActivity extends BaseActivity{
	private TextView tvTop;
	private ImageView ivBack;
	private ProgressBar pbLoading;
	private String titleString;
	private String detail;
	public WebView webView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		MyWebViewClient myWebView = new MyWebViewClient();
		webView.getSettings().setJavaScriptEnabled(true);  //加上JS解析
		webView.setWebChromeClient(new WebChromeClient());  
		webView.setWebViewClient(myWebView);  
		// Only http or https addresses are loaded; a missing url_string, or one with another
		// scheme, leaves the WebView blank.
		if (URLUtil.isNetworkUrl(detail)) {
			webView.loadUrl(detail);
		}
	}
	
	@Override
	public void init() {
		titleString = getIntent().getStringExtra("title");
		detail = getIntent().getStringExtra("url_string");
		// Built with the application context rather than the activity, then sized to fill
		// rlWebview.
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
		findViewById(R.id.tvZan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishUrlFragmentActivity();
			}
		});
	}
	private void clearWebViewCache(WebView view) {
		view.clearCache(true);
		view.clearHistory();
		view.clearFormData();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cache clearing and removal of child views come before destroy(), because the WebView
		// must not be used after it is destroyed.
		clearWebViewCache(webView);
		webView.removeAllViews();
		webView.destroy();
		try {
			deleteDatabase("webview.db");  
		    deleteDatabase("webviewCache.db");  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.url_fm_fragment);
	}

	@Override
	public void onBackPressed() {
		finishUrlFragmentActivity();
	}
	
	private void finishUrlFragmentActivity(){
		String fromString = getIntent().getStringExtra("from");
		// When the activity was opened with from equal to myPushReceive, MainActivity is started
		// before finishing, so leaving lands on the main screen. A null, empty or different value
		// only finishes. The isEmpty test keeps equals from running on null.
		if(!TextUtils.isEmpty(fromString)&&fromString.equals("myPushReceive")){
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	}
	
	private class MyWebViewClient extends WebViewClient {  
        @Override  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        	// Returning true after loading the url in the same view keeps navigation inside this
        	// WebView. The spinner then stays visible until onPageFinished or onReceivedError
        	// hides it.
        	pbLoading.setVisibility(View.VISIBLE);
            view.loadUrl(url);  
            return true;  
        }  
	  
        @Override  
        public void onPageFinished(WebView view, String url) {  
            pbLoading.setVisibility(View.GONE);
            // Clearing history after each page leaves the WebView's back-forward list empty.
            clearWebViewCache(view);
        }  
  
        @Override  
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { 
        	super.onReceivedError(view, errorCode, description, failingUrl); 
        	pbLoading.setVisibility(View.GONE);
        	clearWebViewCache(view);
        }  
	}
	
}
