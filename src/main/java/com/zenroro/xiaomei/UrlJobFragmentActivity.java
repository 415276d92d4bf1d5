/*
 * Shows a job or activity detail page in a WebView and lets a logged-in user apply to it and share
 * it. onCreate calls getData, which posts a detail request; handler stores the UrlJobResp,
 * switches the bottom apply bar and share icon on or off, and calls loadUrl with the user id
 * appended. MyWebViewClient watches links the page follows: a "position=" link records the chosen
 * position, a "url=" link opens the share dialog, and a "gotomain" link starts MainActivity. The
 * apply button posts to the apply endpoint and handlerApply updates the same views, so both
 * handlers rely on init having looked them up before a reply arrives.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zenroro.xiaomei.bean.ShareList;
import com.zenroro.xiaomei.bean.UrlJobApplyResp;
import com.zenroro.xiaomei.bean.UrlJobResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Implements PlatformActionListener so that every platform chosen in showDialog reports its result
 * back through onCancel, onComplete and onError.
 */
public class UrlJobFragmentActivity extends BaseActivity implements PlatformActionListener{
	
	/**
	 * Built in init with the application context and added to rlWebview; onDestroy destroys it.
	 */
	public WebView webView;
    private TextView tvTop;
    private ImageView ivBack;
    private ProgressBar pbLoading;
	private ImageView ivRight;
	private Dialog dialog;
	/**
	 * Read from preferences on each loadUrl call, so the apply request sends whatever id was
	 * stored when the page last loaded.
	 */
	private String userIdString;
	/**
	 * Holds the last character of a "position=" link; it stays null until the page reports one,
	 * and the apply button refuses to send until then.
	 */
	private String applyTypeString;
	private Button btnSubmitResume;
	/**
	 * Latest detail response; it stays null until handler receives one, and the share and apply
	 * buttons call getData again while it is null.
	 */
	private UrlJobResp urlJobResp;
	private LinearLayout llBottom;

	private String titleString;
	private String isResumeSaved;
	
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Registers this screen with ScreenManager before the detail request goes out.
        ScreenManager.getScreenManager().pushActivity(this);
        getData();
    }

	@SuppressLint("SetJavaScriptEnabled")
	private void loadUrl(String url, String isApply){
    	try {
    		// A null webView means init has not created it, so only a toast is shown.
    		if (webView == null) {
    			MentionUtil.showToast(this, "网络错误，稍后重试");
    		} else {
			MyWebViewClient myWebView = new MyWebViewClient();
		    	webView.getSettings().setJavaScriptEnabled(true);
		    	webView.setWebChromeClient(new WebChromeClient());
		    	webView.setWebViewClient(myWebView);
	    		userIdString = SharedPreferenceUtil.getInfoString(this, "userId");
		    	if(TextUtils.equals(isApply, "1")) {
		    		webView.loadUrl(url + "/user_id/" + userIdString);	
		    	} else {
		    		webView.loadUrl(url + "/user_id/" + userIdString);	
		    	}
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	private void getData() {
		// The reply is parsed as UrlJobResp and handed to handler; the apply click writes user_id
		// and type into the same map, so later detail requests also carry those keys.
		CommonController.getInstance().post("http://api.service.example/User/getActivityDetails", map, this, handler, UrlJobResp.class);
	}
	
	@Override
	public void init() {
		// The "title" extra shown in the top bar; a missing extra leaves the bar empty.
		titleString = getIntent().getStringExtra("title");
        webView = new WebView(getApplicationContext());
        RelativeLayout rlLayout = (RelativeLayout) findViewById(R.id.rlWebview);
        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
        		ViewGroup.LayoutParams.FILL_PARENT,
        		ViewGroup.LayoutParams.FILL_PARENT);
        // Fills the rlWebview container in both directions.
        webView.setLayoutParams(sp_params);
        rlLayout.addView(webView);
        
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText(titleString);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
		llBottom = (LinearLayout) findViewById(R.id.llBottom);
		
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finishUrlFragmentActivity();
			}
		});
		
		btnSubmitResume = (Button) findViewById(R.id.btnSubmitResume);
		
	    ivRight = (ImageView) findViewById(R.id.ivRight);
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.drawable.release);
		ivRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Without a detail response there is nothing to share, so the request is retried
				// and a toast shown.
				if (urlJobResp==null) {
					getData();
					MentionUtil.showToast(UrlJobFragmentActivity.this, "网络异常，稍后重试");
				} else {
					ShareList shareList = new ShareList();
					shareList.title = urlJobResp.share_title;
					shareList.url = urlJobResp.share_url;
					shareList.content_text = urlJobResp.share_content;
					shareList.imgUrl = urlJobResp.share_image_url;
					// Joins share text and link with spaces; only the QQ option sends this
					// combined form.
					shareList.content = urlJobResp.share_content +  " " + urlJobResp.share_url + " ";
					showDialog(shareList);
				}
			}
		});
		
        btnSubmitResume.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The login check comes first; logged-out users are sent to CheckCodeLoginActivity
				// instead.
				if(SharedPreferenceUtil.isLogin(UrlJobFragmentActivity.this)) {
					if(TextUtils.isEmpty(applyTypeString)) {
						MentionUtil.showToast(UrlJobFragmentActivity.this, "请选择职位");
					} else {
						if (urlJobResp != null) {
							// When is_apply is already "1" the click does nothing.
							if(!TextUtils.equals(urlJobResp.is_apply, "1")) {
								// Re-enabled only in handlerApply, so it is disabled only when the
								// apply request below is sent.
								btnSubmitResume.setEnabled(false);
								map.put("user_id", userIdString);
								map.put("type", applyTypeString);
								CommonController.getInstance().post("http://api.service.example/User/applyActivity", map, UrlJobFragmentActivity.this, handlerApply, UrlJobApplyResp.class);
							}
						} else {
							getData();
						}
					}
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
	}

	/**
	 * Success is success==1; is_apply "1" loads success_url and hides the apply bar and share
	 * icon, otherwise web_url loads with the bar shown. Any other reply toasts the server's error
	 * text, or a network message when it is null.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			urlJobResp = (UrlJobResp) msg.obj;
			if (urlJobResp != null  && urlJobResp.success==1) {
				if(TextUtils.equals(urlJobResp.is_apply, "1")) {
					btnSubmitResume.setText("已投递");
					llBottom.setVisibility(View.GONE);
					ivRight.setVisibility(View.GONE);
					loadUrl(urlJobResp.success_url, urlJobResp.is_apply);
				} else {
					btnSubmitResume.setText("投递简历");
					llBottom.setVisibility(View.VISIBLE);
					loadUrl(urlJobResp.web_url, urlJobResp.is_apply);
				}  
			} else {
				MentionUtil.showToast(UrlJobFragmentActivity.this, urlJobResp == null ? "网络错误，稍后重试" : urlJobResp.error);
			}
		};
	};
	
	/**
	 * Re-enables the button first whatever the outcome. success==1 marks the job applied and loads
	 * the returned web_url; success==3 keeps the bar and asks about completing the resume;
	 * anything else toasts the error.
	 */
	private Handler handlerApply = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			
			UrlJobApplyResp urlJobApplyResp = (UrlJobApplyResp) msg.obj;
			btnSubmitResume.setEnabled(true);
			if (urlJobApplyResp != null  && urlJobApplyResp.success==1) {
				btnSubmitResume.setText("已投递");
				llBottom.setVisibility(View.GONE);
				ivRight.setVisibility(View.GONE);
				// Passes "1" so loadUrl treats the page as already applied.
				loadUrl(urlJobApplyResp.web_url, "1");
			} else if(urlJobApplyResp != null && urlJobApplyResp.success==3) {
				llBottom.setVisibility(View.VISIBLE);
				mention();
			} else {
				llBottom.setVisibility(View.VISIBLE);
				MentionUtil.showToast(UrlJobFragmentActivity.this, urlJobApplyResp == null ? "网络错误，稍后重试" : urlJobApplyResp.error);
			}
		};
	};
	
	/**
	 * Builds a confirm dialog from the message; the confirm click reads "isResumeSaved" from
	 * preferences to choose the screen.
	 */
	private void mention(){
		String message = "您的简历尚未完善，是否完善简历？";
		TextView textView = new TextView(this);
		textView.setText(message);
		textView.setTextColor(getResources().getColor(R.color.black));
		myDialog = new MyDialog(this, "提示", message,new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				isResumeSaved = SharedPreferenceUtil.getInfoString(UrlJobFragmentActivity.this, "isResumeSaved");
				Log.i("TAG", "========================"+isResumeSaved);
				// Only the exact value "0" opens InputPersonalInfoActivity; any other value,
				// including a missing one, opens InputPersonalInfoFromHomeActivity with resume_id
				// from urlJobResp.
				if ("0".equals(isResumeSaved)) {
					openActivity(InputPersonalInfoActivity.class);
				}else {
					Bundle bundle = new Bundle();
					bundle.putString("resumeid", urlJobResp.resume_id);
					openActivity(InputPersonalInfoFromHomeActivity.class, bundle);
				}
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}
	
	// Decodes each "%eX%XX%XX" three-byte UTF-8 escape, in either letter case
	public String Utf8URLdecode(String text) {
		String result = "";   
		if(text != null && text.length() > 0) {   
			// The text keeps its case. Escapes that do not start with "%e" or "%E" are copied
			// through undecoded.
			int p = indexOfEscape(text);
			if(p == -1) {
				result = text;
				return result;
			}
			// Example: "a%E4%BD%A0b" gives p=1, so "a" is copied; the next 9 characters
			// "%E4%BD%A0" go to CodeToWord as one three-byte character, and "b" is appended after
			// the loop ends with p=-1.
			while (p != -1) {    
				result += text.substring(0,p);    
				text = text.substring(p,text.length());    
				// When fewer than 9 characters remain after a "%e", that tail is copied through
				// undecoded.
				if(text == "" || text.length() < 9) {
					return result + text;
				}
				result += CodeToWord(text.substring(0,9));    
				text = text.substring(9,text.length());    
				p = indexOfEscape(text);
			}   
		}   
		result += text;   
		return result;    
	}     
	/**
	 * Takes exactly one 9-character escape; text that fails Utf8codeCheck is returned unchanged.
	 */
	private String CodeToWord(String text) {   
		String result;     
		if(Utf8codeCheck(text)) {     
			byte[] code = new byte[3];     
			// parseInt gives 0 to 255 and subtracting 256 keeps the low 8 bits, so "E4" becomes
			// 228-256 = -28, the byte 0xE4.
			code[0] = (byte)(Integer.parseInt(text.substring(1,3),16) - 256);     
			code[1] = (byte)(Integer.parseInt(text.substring(4,6),16) - 256);     
			code[2] = (byte)(Integer.parseInt(text.substring(7,9),16) - 256);     
			try {    
				// An UnsupportedEncodingException sets the result to null.
				result = new String(code,"UTF-8");     
			} catch (UnsupportedEncodingException ex) {    
				result = null;
			}   
		} else {    
			result = text;    
		}
		return result;    
	}    
	// True when the '%' signs sit at positions 0, 3 and 6 of a "%e" escape
	private boolean Utf8codeCheck(String text) {   
		String sign = "";   
		if(text.startsWith("%e") || text.startsWith("%E")) {
			// Trace for "%E4%BD%A0": found at 0, 3 and 6, and after each find p moves one past it,
			// adding "1", "4" and "7"; the final search returns -1, appending "-1" and ending the
			// loop with "147-1".
			for(int i =0,p =0; p != -1; i++) {
				p = text.indexOf("%", p);       
				if(p != -1)  p++;    
				sign += p;       
			}
		}    
		// An extra '%' or a shifted one produces a different string, so only the three-escape
		// layout passes.
		return sign.equals("147-1");   
	}
	
	/**
	 * Returns the earlier of the lower- and upper-case matches, or -1 when neither occurs.
	 */
	private int indexOfEscape(String text) {
		int lower = text.indexOf("%e");
		int upper = text.indexOf("%E");
		if (lower == -1) return upper;
		if (upper == -1) return lower;
		return Math.min(lower, upper);
	}
	
	/**
	 * Runs after every finished or failed page load and again on destroy.
	 */
	private void clearWebViewCache(WebView view) {
	    view.clearCache(true);
	    view.clearHistory();
	    view.clearFormData();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears, detaches and destroys the WebView, then deletes the WebView databases; any
		// exception from the deletes is only printed.
		clearWebViewCache(webView);
	    webView.removeAllViews();
	    webView.destroy();
	    try {
            this.deleteDatabase( "webview.db" );
          this.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.url_job_fragment);
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links are decoded first so the checks below and the split fields see readable text;
			// returning true stops the WebView from navigating, while false lets it load the link.
			String decoded = Utf8URLdecode(url);
			if(decoded.contains("url=")) {
				String[] shareStrings = decoded.split(";");
				ShareList shareList = new ShareList();
				shareList.title = shareStrings[2];
				shareList.url = shareStrings[1] + "/invite_id/" + shareStrings[5];
				shareList.content = shareStrings[3] + " " + shareStrings[1] + "/invite_id/" + shareStrings[5] + " ";
				shareList.content_text = shareStrings[3];
				shareList.imgUrl = shareStrings[4];
				showDialog(shareList);
			} else if(decoded.contains("gotomain")){
				// Shows the spinner and starts MainActivity with from "url_job_activity"; this
				// screen is not finished.
				pbLoading.setVisibility(View.VISIBLE);
				Intent intent = new Intent(UrlJobFragmentActivity.this, MainActivity.class);
				intent.putExtra("from", "url_job_activity");
				startActivity(intent);
			} else if(decoded.contains("position=")) {
				// Only the last character is kept, so ".../position=2" records "2" and a two-digit
				// position keeps only its final digit.
				applyTypeString = decoded.substring(decoded.length() - 1, decoded.length());
			} else {
				return false;
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Hides the spinner and clears the cache once each page finishes.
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
	
	@Override
	public void onBackPressed() {
		finishUrlFragmentActivity();
	}
	
	private void finishUrlFragmentActivity(){
		String fromString = getIntent().getStringExtra("from");
		// When opened from a push, this starts MainActivity before finishing.
		if(!TextUtils.isEmpty(fromString) && fromString.equals("myPushReceive")) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}
	
	@Override
	public void onCancel(Platform plat, int action) {
		MentionUtil.showToast(this, "取消分享");
	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		// Dismisses the share dialog when one is showing; cancel and error only toast and leave it
		// open.
		if (dialog != null) {
			dialog.dismiss();
		}
		MentionUtil.showToast(this, "分享成功");
	}

	@Override
	public void onError(Platform plat, int arg1, Throwable t) {
		MentionUtil.showToast(this, "分享失败");
	}
	
	/**
	 * Shows a full-width sheet with the y offset set to the display height and four share options:
	 * WeChat Moments, WeChat, QZone and QQ. The dialog is kept in a field so onComplete can
	 * dismiss it.
	 */
	private void showDialog(final ShareList shareList) {
		final View viewD = getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyleSharePhoto);
		dialog.setContentView(viewD, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		
		viewD.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShareParams sp = new ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);
				Platform shortMesssage = ShareSDK.getPlatform(UrlJobFragmentActivity.this,  WechatMoments.NAME);
				shortMesssage.setPlatformActionListener(UrlJobFragmentActivity.this); // 设置分享事件回调
				// 执行图文分享
				shortMesssage.share(sp);
			}
		});
		
		viewD.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShareParams sp = new ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);
				Platform shortMesssage = ShareSDK.getPlatform(UrlJobFragmentActivity.this,  Wechat.NAME);
				shortMesssage.setPlatformActionListener(UrlJobFragmentActivity.this); // 设置分享事件回调
				// 执行图文分享
				shortMesssage.share(sp);
			}
		});
		
		viewD.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShareParams sp = new ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				// QZone also gets a title link and a fixed comment, and no webpage share type is
				// set.
				sp.setTitleUrl(shareList.url);
				sp.setComment("推荐");
				sp.setImageUrl(shareList.imgUrl);
				Platform shortMesssage = ShareSDK.getPlatform(UrlJobFragmentActivity.this, QZone.NAME);
				shortMesssage.setPlatformActionListener(UrlJobFragmentActivity.this); // 设置分享事件回调
				// 执行图文分享
				shortMesssage.share(sp);
			}
		});
		
		viewD.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShareParams sp = new ShareParams();
				// QQ sends a fixed title and the combined content text with no link or image
				// fields, and closes the dialog right away instead of waiting for onComplete.
				sp.setTitle("邀请");
				sp.setText(shareList.content);
				Platform shortMesssage = ShareSDK.getPlatform(UrlJobFragmentActivity.this, QQ.NAME);
				shortMesssage.setPlatformActionListener(UrlJobFragmentActivity.this); // 设置分享事件回调
				shortMesssage.share(sp);
				dialog.cancel();
			}
		});
		
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
}
