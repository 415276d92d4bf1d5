/*
 * Back button handler for a WaitWorkFragment that pops the top entry off its fragment manager's
 * back stack.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.WaitWorkFragment;

public final class WaitWorkBackListener implements View.OnClickListener {
    final WaitWorkFragment waitWorkFragment;

    public WaitWorkBackListener(WaitWorkFragment fragment) {
        waitWorkFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        waitWorkFragment.frgm.popBackStack();
    }
}
