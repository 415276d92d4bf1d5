/*
 * Click listener that hands each click to SubscribeDetailActivity.performBack for the activity it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;

public final class SubscribeDetailClickListener implements View.OnClickListener {
    final SubscribeDetailActivity activity;

    public SubscribeDetailClickListener(SubscribeDetailActivity subscribedetailactivity)
    {
        activity = subscribedetailactivity;
    }

    public final void onClick(View view)
    {
        SubscribeDetailActivity.performBack(activity);
    }
}
