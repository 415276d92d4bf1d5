/*
 * Refresh-button listener that calls UrlFragmentActivity.refresh on the activity it was built for;
 * the tapped view is not used.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.UrlFragmentActivity;

public final class UrlFragmentRefreshClickListener implements View.OnClickListener {
    final UrlFragmentActivity activity;

    public UrlFragmentRefreshClickListener(UrlFragmentActivity urlFragmentActivity) {
        this.activity = urlFragmentActivity;
    }

    @Override
    public final void onClick(View v) {
        UrlFragmentActivity.refresh(this.activity);
    }
}
