/*
 * Shows a web page inside a fragment. onCreateView reads the title and the address from the
 * arguments and hides pbLoading. It then builds a WebView in code with JavaScript on, adds it to
 * rlWebview so that it fills it, and loads the address. onDestroyView clears the WebView's cache,
 * history and form data through finishLoading, then destroys it.
 */
package com.zenroro.xiaomei.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.x.R;

import unnamed.UrlBackClickListener;
import unnamed.UrlWebViewClient2;

/**
 * Web page shown inside the main screen (fragment form of UrlFragmentActivity). The arguments
 * "title" and "url_string" give the title and the page; Back pops it off the back stack.
 */
public class UrlFragment extends SuperFragment {

	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.url_fragment, container, false);
		Bundle arguments = getArguments();
		// Without arguments both values are null. The title then shows empty, and
		// isNetworkUrl(null) is false, so no page loads.
		String titleString = arguments == null ? null : arguments.getString("title");
		String detail = arguments == null ? null : arguments.getString("url_string");
		((TextView) view.findViewById(R.id.tvTop)).setText(titleString);
		ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new UrlBackClickListener(this));
		view.findViewById(R.id.pbLoading).setVisibility(View.GONE);
		// The WebView is built on the application context, not the activity, and is created in
		// code instead of in the layout.
		webView = new WebView(context.getApplicationContext());
		webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		((RelativeLayout) view.findViewById(R.id.rlWebview)).addView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new UrlWebViewClient2(this, (byte) 0));
		// Only http and https addresses pass isNetworkUrl. Any other value leaves the WebView
		// blank.
		if (URLUtil.isNetworkUrl(detail)) {
			webView.loadUrl(detail);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers the case where onCreateView never created the WebView.
		if (webView != null) {
			finishLoading(webView);
			webView.removeAllViews();
			webView.destroy();
		}
	}

	/**
	 * Clears the WebView's cache, history and form data once a page has loaded or failed.
	 */
	public static void finishLoading(WebView view) {
		// Any exception from the clearing calls is printed and swallowed, so teardown still
		// reaches removeAllViews and destroy.
		try {
			view.clearCache(true);
			view.clearHistory();
			view.clearFormData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
