package unnamed;

import android.text.Html;
import android.view.MenuItem;

/**
 * Escapes the characters of shared text as HTML entities.
 */
public final class HtmlEscaper extends ShareMenuItemHelper {
	public HtmlEscaper() {
	}

	@Override
	final boolean isLeafItem(MenuItem item) {
		return false;
	}

	@Override
	public final String buildShareText(CharSequence content) {
		return Html.escapeHtml(content);
	}
}
