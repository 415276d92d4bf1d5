/*
 * Opens ChanceListActivity for a result under request code 21. The city, popularity and wait-work
 * launchers in this package use the same code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.ChanceListActivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobChanceListClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobChanceListClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent list_intent = new Intent(this.fragment.activity, ChanceListActivity.class);
        this.fragment.startActivityForResult(list_intent, 21);
    }
}
