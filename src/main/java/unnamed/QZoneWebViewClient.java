package unnamed;

import android.webkit.WebView;

import cn.sharesdk.framework.m_2;
import cn.sharesdk.tencent.qzone.i;

public final class QZoneWebViewClient extends m_2 {
    final i authorizer;

    public QZoneWebViewClient(i authorizer) {
        this.authorizer = authorizer;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The prefix check comes first, so a URL matching both rules is handled only by i.a.
        if (str != null && str.startsWith(i.b(this.authorizer))) {
            i.a(this.authorizer, str);
        } else if (str != null && str.startsWith("mqzone://")) {
            i.b(this.authorizer, str);
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
