/*
 * Back-button listener for the background list: a tap finishes UserBackgroundListActtivity, and
 * the view argument is unused.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.UserBackgroundListActtivity;

public final class UserBackgroundListBackClickListener implements View.OnClickListener {
    final UserBackgroundListActtivity activity;

    public UserBackgroundListBackClickListener(UserBackgroundListActtivity userBackgroundListActtivity) {
        this.activity = userBackgroundListActtivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
