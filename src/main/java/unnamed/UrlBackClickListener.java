/*
 * Handles the back button of the web page fragment. It pops the latest entry from the fragment
 * manager's back stack, revealing whatever that entry covered.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.UrlFragment;

/**
 * h5页面点击监听器
 */
public final class UrlBackClickListener implements View.OnClickListener {
    final UrlFragment fragment;

    public UrlBackClickListener(UrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.frgm.popBackStack();
    }
}
