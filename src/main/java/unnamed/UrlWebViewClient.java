/*
 * Web view client for UrlFragmentActivity that keeps every followed link inside the web view and
 * drives its progress bar. The bar is shown when a link is followed and hidden when a page
 * finishes or fails, and after that the activity's page-loaded hook runs on the web view.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenroro.xiaomei.UrlFragmentActivity;

public final class UrlWebViewClient extends WebViewClient {
    final UrlFragmentActivity activity;

    public UrlWebViewClient(UrlFragmentActivity urlFragmentActivity) {
        this.activity = urlFragmentActivity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        UrlFragmentActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        UrlFragmentActivity.handlePageLoaded(view);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        UrlFragmentActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        UrlFragmentActivity.handlePageLoaded(view);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlFragmentActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
        view.loadUrl(url);
        // Returning true tells WebView the app handled the URL; the loadUrl call above is what
        // loads it in this same view.
        return true;
    }
}
