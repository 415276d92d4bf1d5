/*
 * Finishes WaitWorkActivity when the bound view is clicked, leaving the form without submitting
 * any selection.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;

public final class WaitWorkFinishClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	public WaitWorkFinishClickListener(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
