/*
 * Flips the waiting checkbox on each click and keeps the activity's waiting flag equal to the new
 * checked state, which the resume submit reads to send is_waitting.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;

public final class ToggleWaitingClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	public ToggleWaitingClickListener(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (WaitWorkActivity.getWaitingCheckBox(activity).isChecked()) {
			WaitWorkActivity.getWaitingCheckBox(activity).setChecked(false);
			WaitWorkActivity.setWaiting(activity,false);
		}else{
			WaitWorkActivity.getWaitingCheckBox(activity).setChecked(true);
			WaitWorkActivity.setWaiting(activity,true);
		}
	}
}
