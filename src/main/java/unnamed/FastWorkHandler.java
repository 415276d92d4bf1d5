package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.bean.FastGetWorkResp;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Receives the fast job request's reply: it is kept, and its message (list on success, error
 * otherwise) is shown.
 */
public final class FastWorkHandler extends Handler {

	final GHOSTJobSearchActivity activity;

	public FastWorkHandler(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		FastGetWorkResp resp = (FastGetWorkResp) msg.obj;
		GHOSTJobSearchActivity.setFastWorkResp(activity, resp);
		if (resp.success == 1) {
			MentionUtil.showToast(activity, resp.list);
		} else {
			MentionUtil.showToast(activity, resp.error);
		}
	}
}
