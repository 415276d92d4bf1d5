/*
 * Back-button handler for the find-job screen; a tap only pops the fragment back stack and leaves
 * the keyboard alone.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobBackClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobBackClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.frgm.popBackStack();
    }
}
