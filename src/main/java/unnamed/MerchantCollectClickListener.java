/*
 * Toggles whether the merchant is collected. It puts the brand id as "link_id" into the activity's
 * shared request map, then posts either a remove or an add request, chosen by is_collect. The
 * activity's collect handler receives the answer as a BaseBean.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

public final class MerchantCollectClickListener implements
		View.OnClickListener {
	final MerchantActivityNew activity;
	public MerchantCollectClickListener (MerchantActivityNew aactivity){
		activity = aactivity;
	}
	@Override
	public void onClick(View v) {
		activity.map.put("link_id", MerchantActivityNew.getBrandId(activity));
		// An is_collect above zero means the merchant is already collected, so the remove request
		// also sends the stored collect id as "id". Zero or below sends the add request.
		if (MerchantActivityNew.getEnterpriseInfo(activity).list.companyInfo.is_collect > 0) {
			activity.map.put("id", MerchantActivityNew.getCollectId(activity));
			MerchantActivityNew.getEnterpriseInfo(activity).list.companyInfo.is_collect = 1;
			CommonController.getInstance().post(
					"http://api.jobs.example/User/delCollect",
					activity.map,activity, MerchantActivityNew.getCollectHandler(activity), BaseBean.class);
		} else {
			MerchantActivityNew.getEnterpriseInfo(activity).list.companyInfo.is_collect = 0;
			CommonController.getInstance().post(
					"http://api.jobs.example/User/addCompanyCollect",
					activity.map, activity,
					MerchantActivityNew.getCollectHandler(activity), BaseBean.class);
		}
	}
}
