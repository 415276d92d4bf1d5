/*
 * Acts as the WebView client for the web page fragment. It keeps link navigation inside the same
 * WebView. It ends the loading state both when a page finishes and when loading fails.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenroro.xiaomei.fragment.UrlFragment;

public final class UrlWebViewClient2 extends WebViewClient {

    final UrlFragment fragment;

    private UrlWebViewClient2(UrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the link from being handed to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        UrlFragment.finishLoading(view);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        UrlFragment.finishLoading(view);
    }

    /**
     * The byte argument is unused; it only selects this public constructor.
     */
    public UrlWebViewClient2(UrlFragment fragment, byte arg1) {
        this(fragment);
    }
}
