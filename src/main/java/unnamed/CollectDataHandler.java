/*
 * Feeds the collection reply into both pages. On success with a list present, jobs go to the
 * position view and companies to the enterprise view. On failure both views are refreshed with
 * null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.CollectActivity;
import com.zenroro.xiaomei.bean.CollectResp;

public final class CollectDataHandler extends Handler {
	final CollectActivity activity;

	public CollectDataHandler(CollectActivity collectactivity) {
		super();
		activity = collectactivity;
	}

	public final void handleMessage(Message message) {
		CollectResp collectresp = (CollectResp) message.obj;
		if (collectresp.success == 1) {
			// A successful reply whose list is null leaves both views unchanged.
			if (collectresp.list != null) {
				CollectActivity.getPositionView(activity).refreshView(
						collectresp.list.jobList);
				CollectActivity.getEnterpriseView(activity).refreshView(
						collectresp.list.companyList);
			}
		} else {
			CollectActivity.getPositionView(activity).refreshView(null);
			CollectActivity.getEnterpriseView(activity).refreshView(null);
		}
	}
}
