/*
 * Shows the signed-in user's task page in a WebView. onCreate registers the activity with
 * ScreenManager and calls getToken, which computes an MD5 token into the static md5String. It then
 * loads a URL built from UID and that token. This URL needs webView and UID already assigned by
 * init, and md5String already filled by getToken. Every page load shows pbLoading and clears the
 * WebView cache when it finishes or fails. onDestroy clears the cache again and deletes the
 * WebView databases.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MD5;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 我的任务网页
 */
public class TaskActivity extends BaseActivity {
	private ImageView ivBack;
	public static WebView webView;
	private ProgressBar pbLoading;
	private TextView tvTop;
	private String url;
	private String detail;
	protected Context context;
	private String UID;

	// 请求失败时提示错误信息
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean bean = (BaseBean) msg.obj;
			if (bean.success != 1) {
				MentionUtil.showToast(TaskActivity.this, bean.error);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;
		ScreenManager.getScreenManager().pushActivity(this);

		// The return value is ignored; the token is read back from the static md5String when the
		// URL is built below.
		getToken("https://api.taskservice.example/User/GetUserTask", TaskActivity.this);

		MyWebViewClient myWebView = new MyWebViewClient();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(myWebView);
		// If init has not yet assigned webView, the calls on webView above throw a
		// NullPointerException before this load runs.
		webView.loadUrl("https://api.taskservice.example/User/GetUserTask/uid/" + UID + "/token/" + md5String);
	}

	@Override
	public void init() {
		UID = SharedPreferenceUtil.getInfoString(this, "uid");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		webView = (WebView) findViewById(R.id.webView);
		pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("我的任务");
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.url_taskactivity);
	}

	/**
	 * clearCache(true) removes the disk cache as well as memory. History and saved form data are
	 * dropped too.
	 */
	private static void clearWebViewCache(WebView webView) {
		// 清理Webview缓存数据
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 清理 webview 缓存
		clearWebViewCache(webView);
		try {
			context.deleteDatabase("webview.db");
			context.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// webView is static and shared by all instances, so it is only nulled when it belongs to
		// this activity. A WebView set by another TaskActivity is left alone.
		if (webView != null && webView.getContext() == this) {
			webView = null;
		}
	}

	/********************************* 网页视图 监听start *******************************/
	private class MyWebViewClient extends WebViewClient {
		/**
		 * Every link opens inside the same WebView with the spinner shown. It returns true because
		 * the load has already been started here.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			pbLoading.setVisibility(View.VISIBLE);
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// webView的加载结束
			pbLoading.setVisibility(View.GONE);
			clearWebViewCache(view);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			pbLoading.setVisibility(View.GONE);
			clearWebViewCache(view);

		}

	}

	/********************************* 网页视图监听end *******************************/

	// 返回键
	@Override
	public void onBackPressed() {
		finishUrlFragmentActivity();
	}

	private void finishUrlFragmentActivity() {
		// 从推送过来的 跳到主界面
		String fromString = getIntent().getStringExtra("from");
		// Checking isEmpty first keeps a null extra away from equals. Only when opened from
		// "myPushReceive" does MainActivity start before this activity finishes.
		if (!TextUtils.isEmpty(fromString) && fromString.equals("myPushReceive")) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	/********************************* 获取 token值start *******************************/
	private static String md5String;

	/**
	 * Builds the token from the stored userId, checkcode and the last path segment of url, then
	 * applies MD5. A missing userId or checkcode is replaced by a fixed default, and a checkcode
	 * of "9" becomes empty. For example, userId "12", checkcode "9" and a url ending
	 * "/GetUserTask" hash "12" + "" + "GetUserTask" + the fixed suffix.
	 */
	private static String getToken(String url, Context context) {
		ReentrantLock lock = new ReentrantLock();// 锁
		lock.lock();
		String[] dealedUrl = url.split("/");

		String apiNameString = dealedUrl[dealedUrl.length - 1];

		// 获取 用户id
		String userID = SharedPreferenceUtil.getInfoString(context, "userId");
		if (TextUtils.isEmpty(userID)) {
			userID = "088888";
		}

		// 获取 checkcode
		String checkCode = SharedPreferenceUtil.getInfoString(context,
				"checkcode");
		if (TextUtils.isEmpty(checkCode)) {
			checkCode = "000000";
		} else {
			if (checkCode.equals("9")) {
				checkCode = "";
			}
		}
		md5String = userID + checkCode + apiNameString + "YOUR_TOKEN_SALT";

		md5String = MD5.getMD5(md5String);
		lock.unlock();
		return md5String;
	}

	/**
	 * Static accessors for code outside the activity. The first reads pbLoading from the given
	 * instance, and the second clears any WebView's cache.
	 */
	public static ProgressBar getProgressBar(TaskActivity activity) {
		return activity.pbLoading;
	}

	public static void clearWebView(WebView webView) {
		clearWebViewCache(webView);
	}
}
/********************************* 获取 token值监听end *******************************/
