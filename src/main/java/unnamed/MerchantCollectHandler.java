/*
 * Applies the server's answer to a collect or uncollect request. On success it reads is_collect to
 * tell which request ran. Above zero, it resets the flag to 0 and shows the uncollected text and
 * icon. Otherwise it stores result.data as the collect id, sets the flag to 1 and shows the
 * collected state. A failure toasts result.error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class MerchantCollectHandler extends Handler {
	final MerchantActivityNew activity;
	public MerchantCollectHandler (MerchantActivityNew aactivity){
		activity = aactivity;
	}
	@Override
	public void handleMessage(Message msg) {
		BaseBean result = (BaseBean) msg.obj;
		// result must be non-null, since its fields are read without a check.
		if (result.success == 1) {
			if (MerchantActivityNew.getEnterpriseInfo(activity).list.companyInfo.is_collect > 0) {
				// 取消收藏成功
				MerchantActivityNew.getEnterpriseInfo(activity).list.companyInfo.is_collect = 0;
				MerchantActivityNew.getCollectButton(activity).setText("收藏");
				MerchantActivityNew.getHeaderImage(activity).setImageResource(R.drawable.ic_favorite_normal);
				MentionUtil.showToast(activity, "取消收藏");
			} else {
				MerchantActivityNew.getCollectButton(activity).setText("已收藏");
				MerchantActivityNew.getHeaderImage(activity).setImageResource(R.drawable.ic_favorite_press);
				// This id is what a later remove request sends as "id".
				MerchantActivityNew.setCollectId(activity, result.data);
				MerchantActivityNew.getEnterpriseInfo(activity).list.companyInfo.is_collect = 1;
				MentionUtil.showToast(activity, "收藏成功");
			}
		} else {
			MentionUtil.showToast(activity, result.error);
		}
	}
}
