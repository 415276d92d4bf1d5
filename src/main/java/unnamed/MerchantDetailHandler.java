/*
 * Receives a BrandIndexResp in msg.obj, stores it on MerchantDetailActivity and fills the brand
 * screen from it. On success it sets the brand name and description. When the merchant list has
 * entries, it also shows the store count and a MerchantDetailAdapter over that list. An empty or
 * null list hides the content layout and store count. A failed response hides them too and toasts
 * the error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MerchantDetailActivity;
import com.zenroro.xiaomei.bean.BrandIndexResp;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.Utility;

public final class MerchantDetailHandler extends Handler {
	final MerchantDetailActivity activity;
	public MerchantDetailHandler (MerchantDetailActivity aactivity){
		activity = aactivity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The response is stored first, so every later read goes through getBrandIndex and sees
		// this message's data.
		MerchantDetailActivity.setBrandIndex(activity, (BrandIndexResp) msg.obj);
		if (MerchantDetailActivity.getBrandIndex(activity).success == 1) {
			MerchantDetailActivity.getBrandNameView(activity).setText(MerchantDetailActivity.getBrandIndex(activity).list.title);
			MerchantDetailActivity.getDescriptionView(activity).setText(MerchantDetailActivity.getBrandIndex(activity).list.description);
			// The null check comes first, so a missing list takes the hide branch instead of
			// failing on size().
			if (MerchantDetailActivity.getBrandIndex(activity).list.merchantList != null
					&& MerchantDetailActivity.getBrandIndex(activity).list.merchantList.size() > 0) {
				MerchantDetailActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
				MerchantDetailActivity.getJobListView(activity).setVisibility(View.VISIBLE);
				MerchantDetailActivity.getStoreCountView(activity).setVisibility(View.VISIBLE);
				// The count is wrapped in fixed text. For example, a count of 3 gives "门店(3家)".
				MerchantDetailActivity.getStoreCountView(activity).setText("门店("+ MerchantDetailActivity.getBrandIndex(activity).list.count + "家)");
				MerchantDetailActivity.setJobListAdapter(activity, new MerchantDetailAdapter(activity, activity, MerchantDetailActivity
						.getBrandIndex(activity).list.merchantList));
				MerchantDetailActivity.getJobListView(activity).setAdapter(MerchantDetailActivity.getJobListAdapter(activity));
				// The height is set after setAdapter, so the measurement uses the new adapter's
				// rows.
				Utility.setListViewHeightBasedOnChildren(MerchantDetailActivity.getJobListView(activity));
			} else {
				MerchantDetailActivity.getContentLayout(activity).setVisibility(View.GONE);
				MerchantDetailActivity.getStoreCountView(activity).setVisibility(View.GONE);
			}
		} else {
			MerchantDetailActivity.getContentLayout(activity).setVisibility(View.GONE);
			MerchantDetailActivity.getStoreCountView(activity).setVisibility(View.GONE);
			MentionUtil.showToast(activity, MerchantDetailActivity.getBrandIndex(activity).error);
		}
	}

}
