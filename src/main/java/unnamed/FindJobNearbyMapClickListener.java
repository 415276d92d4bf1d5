/*
 * Opens NearbyMerchantMapActivity with a plain start, so unlike the code-21 launchers in this
 * package, no result comes back to the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobNearbyMapClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobNearbyMapClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent nearby_map_intent = new Intent(this.fragment.activity, NearbyMerchantMapActivity.class);
        this.fragment.startActivity(nearby_map_intent);
    }
}
