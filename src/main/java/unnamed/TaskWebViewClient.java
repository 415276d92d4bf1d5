/*
 * WebView client for TaskActivity that keeps navigation inside the same WebView. It shows the
 * activity's progress bar while a page loads and hides it again when loading finishes or fails.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenroro.xiaomei.TaskActivity;

public final class TaskWebViewClient extends WebViewClient {
    final TaskActivity activity;

    private TaskWebViewClient(TaskActivity taskactivity)
    {
        activity = taskactivity;
    }

    /**
     * The byte argument is ignored; it only selects this public constructor over the private one.
     */
    public TaskWebViewClient(TaskActivity taskactivity, byte byte0)
    {
        this(taskactivity);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        TaskActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        webview.loadUrl(s);
        // Returning true after loadUrl tells the WebView that the client handled the navigation
        // itself.
        return true;
    }

    public final void onPageFinished(WebView webview, String s)
    {
        TaskActivity.getProgressBar(activity).setVisibility(View.GONE);
        TaskActivity.clearWebView(webview);
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        // An error ends the load the same way a finished page does: the bar is hidden and
        // clearWebView is called.
        super.onReceivedError(webview, i, s, s1);
        TaskActivity.getProgressBar(activity).setVisibility(View.GONE);
        TaskActivity.clearWebView(webview);
    }
}
