/*
 * Opens the reason-choice dialog on the subscribe detail screen when the bound view is clicked,
 * passing it a fixed title string.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;

/**
 * 选择放弃理由点击事件
 */

public final class AbandonReasonClickListener implements View.OnClickListener{

	final SubscribeDetailActivity activity;
	
	public AbandonReasonClickListener(SubscribeDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		SubscribeDetailActivity.showReasonDialog(activity, "放弃原因");
	}

}
