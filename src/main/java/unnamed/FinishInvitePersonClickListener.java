/*
 * Click handler that ends the InvitePersonListActtivity it holds by calling finish. It sets no
 * result.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InvitePersonListActtivity;

public final class FinishInvitePersonClickListener implements View.OnClickListener {
    final InvitePersonListActtivity activity;

    public FinishInvitePersonClickListener(InvitePersonListActtivity acttivity) {
        this.activity = acttivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
