package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MerchantActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.EnterpriseInfoResp;
import com.zenroro.xiaomei.util.Utility;

/**
 * Fills the merchant screen from the EnterpriseInfoResp in msg.obj. The response is stored on the
 * activity first, so the collect and brand listeners read the same data later.
 */
public final class MerchantInfoHandler extends Handler {
	final MerchantActivity activity;
	public MerchantInfoHandler (MerchantActivity aactivity){
		activity = aactivity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MerchantActivity.setEnterpriseInfo(activity, (EnterpriseInfoResp) msg.obj);
		// Any value other than 1 hides the job list and header and shows the empty layout.
		if (MerchantActivity.getEnterpriseInfo(activity).success == 1) {
			activity.imageLoader.displayImage(MerchantActivity.getEnterpriseInfo(activity).list.brandInfo.logo, MerchantActivity.getBrandLogo(activity));
			MerchantActivity.getBrandDescView(activity).setText(MerchantActivity.getEnterpriseInfo(activity).list.brandInfo.aword);
			MerchantActivity.getBrandNameView(activity).setText(MerchantActivity.getEnterpriseInfo(activity).list.brandInfo.title);
			// A null or empty job list takes the empty branch, which also hides the list header.
			if (MerchantActivity.getEnterpriseInfo(activity).list.jobList != null
					&& MerchantActivity.getEnterpriseInfo(activity).list.jobList.size() > 0) {
				MerchantActivity.getJobListView(activity).setVisibility(View.VISIBLE);
				MerchantActivity.setJobListAdapter(activity, new JobListAdapter(activity, activity,
						MerchantActivity.getEnterpriseInfo(activity).list.jobList));
				MerchantActivity.getJobListView(activity).setAdapter(MerchantActivity.getJobListAdapter(activity));
				MerchantActivity.getJobListView(activity).setFocusable(false);
				// Sizes the list from its rows, so it must run after the adapter is set.
				Utility.setListViewHeightBasedOnChildren(MerchantActivity.getJobListView(activity));
			} else {
				MerchantActivity.getJobListView(activity).setVisibility(View.GONE);
				MerchantActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.list_header).setVisibility(View.GONE);
				MerchantActivity.getHeaderLayout(activity).setVisibility(View.GONE);
			}
		} else {
			// On failure, register_brand is hidden rather than list_header.
			MerchantActivity.getJobListView(activity).setVisibility(View.GONE);
			MerchantActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.register_brand).setVisibility(View.GONE);
			MerchantActivity.getHeaderLayout(activity).setVisibility(View.GONE);
		}
	}

}
