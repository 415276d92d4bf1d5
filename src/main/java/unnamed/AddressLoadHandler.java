/*
 * Takes the reply object from message.obj and stores it on the activity. On success (success == 1)
 * it fills the activity's address list with new AddressItemBean copies of each entry. Any other
 * success value shows the reply's error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;

/**
 * Receives the province list and rebuilds the activity's address list from it.
 */
public final class AddressLoadHandler extends Handler {
	final InputPersonalInfoFromOtherActivity activity;

	public AddressLoadHandler(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// The reply is stored before it is checked, so a failed reply also replaces the previous
		// one.
		InputPersonalInfoFromOtherActivity.setAddressResp(activity, (AddressResp) message.obj);
		AddressResp resp = InputPersonalInfoFromOtherActivity.getAddressResp(activity);
		// A successful reply with an empty list leaves the address list empty.
		if (resp.success == 1) {
			// an existing list is cleared, not replaced
			if (InputPersonalInfoFromOtherActivity.getAddressList(activity) == null)
				InputPersonalInfoFromOtherActivity.setAddressList(activity, new ArrayList());
			else
				InputPersonalInfoFromOtherActivity.getAddressList(activity).clear();
			// Each entry is copied field by field into a fresh bean rather than added as it is.
			for (int i = 0; i < resp.list.size(); i++) {
				AddressItemBean addressItem = new AddressItemBean();
				addressItem.province_id = resp.list.get(i).province_id;
				addressItem.country_id = resp.list.get(i).country_id;
				addressItem.title = resp.list.get(i).title;
				addressItem.is_show = resp.list.get(i).is_show;
				addressItem.order_index = resp.list.get(i).order_index;
				addressItem.status = resp.list.get(i).status;
				addressItem.addtime = resp.list.get(i).addtime;
				addressItem.is_list = resp.list.get(i).is_list;
				InputPersonalInfoFromOtherActivity.getAddressList(activity).add(addressItem);
			}
			// Returning here keeps a successful load from showing the error toast.
			return;
		}
		MentionUtil.showToast(activity, resp.error);
	}
}
