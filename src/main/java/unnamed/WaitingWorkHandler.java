package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Receives getWaittingWork: the reply is kept, its positionList is what the category button
 * offers. A failed reply only shows its error.
 */
public final class WaitingWorkHandler extends Handler {

	final GHOSTJobSearchActivity activity;

	public WaitingWorkHandler(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		WaittingWorkResp resp = (WaittingWorkResp) msg.obj;
		GHOSTJobSearchActivity.setWaitingWorkResp(activity, resp);
		if (resp.success != 1) {
			MentionUtil.showToast(activity, resp.error);
		}
	}
}
