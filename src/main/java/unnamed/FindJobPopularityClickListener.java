/*
 * Opens PopularityListActtivity for a result under request code 21, the same code that the
 * chance-list, city and wait-work launchers in this package use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.PopularityListActtivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobPopularityClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobPopularityClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent popularity_intent = new Intent(this.fragment.activity, PopularityListActtivity.class);
        this.fragment.startActivityForResult(popularity_intent, 21);
    }
}
