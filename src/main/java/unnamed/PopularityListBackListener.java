/*
 * Back button listener that finishes the popularity list activity, returning to the screen below
 * it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PopularityListActtivity;

public final class PopularityListBackListener implements OnClickListener {

	final PopularityListActtivity activity;

	public PopularityListBackListener(final PopularityListActtivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		activity.finish();
	}
}
