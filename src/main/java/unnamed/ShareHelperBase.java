/*
 * Provides default share behaviour. The menu item carries a chooser intent created from the
 * builder, and the share text is HTML-escaped.
 */
package unnamed;

import android.support.v4.app.ShareCompat;
import android.view.MenuItem;

/**
 * 处理分享
 */
public class ShareHelperBase implements ShareMenuCallback {

    @Override
    public void prepareShareMenu(MenuItem shareMenu, ShareCompat.IntentBuilder shareIntentBuilder) {
        shareMenu.setIntent(shareIntentBuilder.createChooserIntent());
    }

    @Override
    public String buildShareText(CharSequence textToShare) {
        StringBuilder sb = new StringBuilder();
        appendEscaped(sb, textToShare, textToShare.length());
        return sb.toString();
    }

    /**
     * Escapes &, < and >, and writes any character outside the range space through '~' as a
     * decimal entity, e.g. a tab becomes "&#9;". A run of n spaces becomes n-1 "&nbsp;" followed
     * by one plain space, e.g. "a<  b" becomes "a&lt;&nbsp; b".
     */
    private static void appendEscaped(StringBuilder out, CharSequence in, int length) {
        int i = 0;
        while (i < length) {
            char c = in.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c > '~' || c < ' ') {
                out.append("&#" + ((int) c) + ";");
            } else if (c == ' ') {
                // The inner loop consumes the run of spaces here, so the shared i++ below moves
                // past the last space.
                while (i + 1 < length && in.charAt(i + 1) == ' ') {
                    out.append("&nbsp;");
                    i++;
                }
                out.append(' ');
            } else {
                out.append(c);
            }

            i++;
        }
    }
}
