/*
 * Back-button handler for the help screen: a tap pops the fragment back stack and does nothing
 * else.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.HelpFragment;

public final class HelpBackClickListener implements View.OnClickListener {
    final HelpFragment fragment;

    public HelpBackClickListener(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.frgm.popBackStack();
    }
}
