/*
 * Opens WaitWorkActivity for a result under request code 21 without checking login, unlike
 * FindJobLoginCheckClickListener, which sends logged-out users to the login screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobWaitWorkClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobWaitWorkClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent waitwork_intent = new Intent(this.fragment.activity, WaitWorkActivity.class);
        this.fragment.startActivityForResult(waitwork_intent, 21);
    }
}
