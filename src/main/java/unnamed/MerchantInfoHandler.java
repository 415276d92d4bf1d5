/*
 * Receives an EnterpriseInfoResp in msg.obj, stores it on MerchantActivityNew and fills the
 * merchant screen from it. On success it loads the brand logo and sets the brand tagline and name.
 * It then shows a JobListAdapter when the job list has entries, or the empty layout when it does
 * not. A failed response also shows the empty layout and hides the list and header.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.EnterpriseInfoResp;
import com.zenroro.xiaomei.util.Utility;

public final class MerchantInfoHandler extends Handler {
	final MerchantActivityNew activity;
	public MerchantInfoHandler (MerchantActivityNew aactivity){
		activity = aactivity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The click listeners for brand and collect read this stored response, so they rely on
		// this message having been handled first.
		MerchantActivityNew.setEnterpriseInfo(activity, (EnterpriseInfoResp) msg.obj);
		if (MerchantActivityNew.getEnterpriseInfo(activity).success == 1) {
			activity.imageLoader.displayImage(MerchantActivityNew.getEnterpriseInfo(activity).list.brandInfo.logo, MerchantActivityNew.getBrandLogo(activity));
			MerchantActivityNew.getBrandDescView(activity).setText(MerchantActivityNew.getEnterpriseInfo(activity).list.brandInfo.aword);
			MerchantActivityNew.getBrandNameView(activity).setText(MerchantActivityNew.getEnterpriseInfo(activity).list.brandInfo.title);
			if (MerchantActivityNew.getEnterpriseInfo(activity).list.jobList != null
					&& MerchantActivityNew.getEnterpriseInfo(activity).list.jobList.size() > 0) {
				MerchantActivityNew.getJobListView(activity).setVisibility(View.VISIBLE);
				// The activity is passed both as the owner and as the Context for the new adapter.
				MerchantActivityNew.setJobListAdapter(activity, new JobListAdapter(activity, activity,
						MerchantActivityNew.getEnterpriseInfo(activity).list.jobList));
				MerchantActivityNew.getJobListView(activity).setAdapter(MerchantActivityNew.getJobListAdapter(activity));
				MerchantActivityNew.getJobListView(activity).setFocusable(false);
				// The height is set after the adapter is attached, so the measurement uses the new
				// job rows.
				Utility.setListViewHeightBasedOnChildren(MerchantActivityNew.getJobListView(activity));
			} else {
				MerchantActivityNew.getJobListView(activity).setVisibility(View.GONE);
				MerchantActivityNew.getEmptyLayout(activity).setVisibility(View.VISIBLE);
				// An empty job list hides list_header, while a failed response hides
				// register_brand instead. Both cases hide the header layout.
				activity.findViewById(R.id.list_header).setVisibility(View.GONE);
				MerchantActivityNew.getHeaderLayout(activity).setVisibility(View.GONE);
			}
		} else {
			MerchantActivityNew.getJobListView(activity).setVisibility(View.GONE);
			MerchantActivityNew.getEmptyLayout(activity).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.register_brand).setVisibility(View.GONE);
			MerchantActivityNew.getHeaderLayout(activity).setVisibility(View.GONE);
		}
	}

}
