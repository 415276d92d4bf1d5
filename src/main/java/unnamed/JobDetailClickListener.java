/*
 * Opens the job detail screen for the interview shown, passing the job id, merchant id and
 * merchant title taken from the stored interview details response.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.SubscribeDetailActivity;

/**
 * 工作详情点击事件
 */
public final class JobDetailClickListener implements View.OnClickListener{

	final SubscribeDetailActivity activity;
	
	public JobDetailClickListener(SubscribeDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Relies on the interview details the info handler stores, so it only works after that
		// reply has arrived.
		Bundle bundle = new Bundle();
		bundle.putString("jobId", SubscribeDetailActivity.getInterviewInfo(activity).list.job_id);
		bundle.putString("merchant_id", SubscribeDetailActivity.getInterviewInfo(activity).list.merchant_id);
		bundle.putString("merchantTitle", SubscribeDetailActivity.getInterviewInfo(activity).list.merchant_title);
		activity.openActivity(JobDetailActivityNew.class, bundle);
	}

}
