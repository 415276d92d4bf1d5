/*
 * Opens SeekActivity with a plain start; no request code is given, so nothing returns to the
 * fragment's result handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobSeekClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobSeekClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent seeker_intent = new Intent(this.fragment.activity, SeekActivity.class);
        this.fragment.startActivity(seeker_intent);
    }
}
