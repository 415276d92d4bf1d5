/*
 * Closes the collection screen on click by finishing the activity given to the constructor; no
 * other state is kept.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CollectActivity;

public final class CollectBackListener implements
		android.view.View.OnClickListener {
	final CollectActivity activity;

	public CollectBackListener(CollectActivity collectactivity) {
		activity = collectactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
