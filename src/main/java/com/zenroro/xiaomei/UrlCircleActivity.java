/*
 * Fetches one circle item from the server and shows its HTML content in a WebView. onCreate puts
 * the intent's topicId into the inherited map as item_id and posts it through CommonController,
 * naming handler as the receiver and TopicDetailResp as the response type. handler wraps
 * list.html_content in the page built by getHtml, loads it, hides the progress bar and starts a
 * PageTask. PageTask reads the NewsDetail.html asset through readInputStream, replaces #content#
 * and loads the result through LoadWebViewContent. handler uses webView and pbLoading, which are
 * only assigned in init(), so init() must have run before a response arrives.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.TopicDetailResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class UrlCircleActivity extends BaseActivity{
	private TextView tvTop;
	public WebView webView;
	private ImageView ivBack;
	private ProgressBar pbLoading;
	private String title;
	private ImageView ivRight;
	private TopicDetailResp topicDetailResp;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		// getStringExtra returns null when the intent has no topicId, and that null is what goes
		// into the map as item_id.
		map.put("item_id", getIntent().getStringExtra("topicId"));
		CommonController.getInstance().post("http://api.app.example/User/getCircleItem", map,this,handler, TopicDetailResp.class);
	}
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// msg.obj is cast without a type check, so the message must carry a TopicDetailResp;
			// any other object throws ClassCastException here.
			topicDetailResp = (TopicDetailResp)msg.obj;
			// html_content is placed inside the innermost entry div that getHtml builds, and is
			// rendered as UTF-8 HTML.
			webView.loadDataWithBaseURL("",getHtml("", topicDetailResp.list.html_content),"text/html", "utf-8","");
			pbLoading.setVisibility(View.GONE);
			// A new PageTask is created on every response because an AsyncTask instance can only
			// be executed once.
			PageTask task = new PageTask();
			task.execute();
		};
	};
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void init() {
		title = getIntent().getStringExtra("title");
		ivRight = (ImageView)findViewById(R.id.ivRight);
		webView = (WebView)findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		tvTop = (TextView)findViewById(R.id.tvTop);
		// The title is shown, at 14sp, only when the intent supplies a non-empty one; otherwise
		// tvTop keeps the text from the layout.
		if(!TextUtils.isEmpty(title)){
			tvTop.setText(title);
			tvTop.setTextSize(14);
		}
		ivBack = (ImageView)findViewById(R.id.ivBack);
		pbLoading = (ProgressBar)findViewById(R.id.pbLoading);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed before its database files are deleted, and any exception from
		// these calls is printed so that it does not escape onDestroy.
		try {
			webView.destroy();
			deleteDatabase("webview.db");  
		    deleteDatabase("webviewCache.db"); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.url_circle_fragment);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The null check covers a resume or pause that happens before init() has assigned webView.
		if (webView != null)
			webView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null)
			webView.onPause();
	}
	
	/**
	 * Builds a fixed page with a non-scalable viewport and the asset stylesheet, and concatenates
	 * content unescaped into the entry div, so any markup in it is rendered as-is.
	 */
	private static String getHtml(String title, String content) {
		return "<!DOCTYPE html>" 
		+ "<html dir=\"ltr\" lang=\"zh\">" 
		+ "<head>" 
		+ "<meta name=\"viewport\" " 
		+ "content=\"width=100%; " 
		+ "initial-scale=1.0; " 
		+ "maximum-scale=1.0; " 
		+ "user-scalable=0;\" />" 
		+"<link rel=\"stylesheet\" href='file:///android_asset/style.css' type=\"text/css\" media=\"screen\" />"
		+ "</head>" 
		+ "<body style=\"padding:0px 8px 8px 8px;\">" 
		+ "<div id=\"pagewrapper\">" 
		+ "<div id=\"mainwrapper\" class=\"clearfix\">" 
		+ "<div id=\"maincontent\">" 
		+ "<div class=\"post\">" 
		+ "<div class=\"posthit\">"
		+ "<div class=\"postinfo\"></div>" 
		+  "<div class=\"entry\">"
		+ content
		+ "</div></div></div></div></div></div>" 
		+ "</body></html>";
	}
	/**
	 * 获取网页源码 
	 */
	public byte[] readInputStream(InputStream inStream) throws Exception {
		// Copies the stream into memory in 4096-byte chunks until read returns -1, then closes
		// both streams. For example, a 10000-byte asset may be read as 4096, 4096 and 1808 bytes.
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		inStream.close();
		return outSteam.toByteArray();
	}

	private void LoadWebViewContent(WebView myWebView, String myHtml) {
		// The assets folder is the base URL, so relative links in the page resolve against the
		// app's assets.
		myWebView.loadDataWithBaseURL("file:///android_asset/", myHtml,"text/html", "utf-8", null);
		myWebView.setVisibility(View.VISIBLE);
	}

	
	/**
	 * Text that PageTask puts in place of #content#.
	 */
	private String projectTextInfoString;
	public class PageTask extends AsyncTask<String, Integer, String> {
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		
		@Override
		protected void onPreExecute() {
			
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			String _blogContent = projectTextInfoString; 
			String htmlContent = "";
			// If the asset cannot be opened or read, the error is logged and htmlContent stays
			// empty, so the replace below has nothing to fill.
			try {
				InputStream in = getAssets().open("NewsDetail.html");
				byte byteTemp[] = readInputStream(in);
				htmlContent = new String(byteTemp);
			} catch (Exception e) {
				Log.e("error", e.toString());
			}// 从assets目录下读取网页源码
			try {
				// String.replace swaps every #content# occurrence. If _blogContent is null,
				// replace throws NullPointerException, the empty catch swallows it, and nothing is
				// loaded.
				htmlContent = htmlContent.replace("#content#", _blogContent);// 将"#content#"替换成原文
				LoadWebViewContent(webView, htmlContent);
			} catch (Exception e) {
				
			}
			// The return value goes to onPostExecute, which ignores it and only makes webView
			// visible on the UI thread.
			return _blogContent;
		}
		
		@Override
		protected void onPostExecute(String result) {
			webView.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
		}
	}
}
