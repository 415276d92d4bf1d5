package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Receives the district list: keeps it as the dialog's items and opens the address dialog. A
 * failed reply only shows its error.
 */
public final class AddressHandler extends Handler {

	final GHOSTJobSearchActivity activity;

	public AddressHandler(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		AddressResp resp = (AddressResp) msg.obj;
		GHOSTJobSearchActivity.setAddressDetailResp(activity, resp);
		if (resp.success == 1 && resp.list != null) {
			GHOSTJobSearchActivity.setAddressItems(activity, resp.list);
			GHOSTJobSearchActivity.setAddressLoaded(activity, true);
			GHOSTJobSearchActivity.showAddressDialog(activity);
		} else {
			MentionUtil.showToast(activity, resp.error);
		}
	}
}
