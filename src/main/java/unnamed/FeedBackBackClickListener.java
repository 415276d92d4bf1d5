/*
 * Handles a back tap on the feedback screen: it pops the fragment back stack, then hides the soft
 * keyboard through the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.FeedBackFragment;
import com.zenroro.xiaomei.util.KeyBoardUtil;

public final class FeedBackBackClickListener implements View.OnClickListener {
    final FeedBackFragment fragment;

    public FeedBackBackClickListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.frgm.popBackStack();
        KeyBoardUtil.hideKeyBoard(this.fragment.activity);
    }
}
