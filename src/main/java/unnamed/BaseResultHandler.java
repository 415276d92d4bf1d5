/*
 * Receives a BaseBean result message on the handler's thread and then calls
 * WaitWorkActivity.onResumeUpdated for the owning activity, whatever the message's success value
 * is.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.BaseBean;

public final class BaseResultHandler extends Handler {
	final WaitWorkActivity activity;

	public BaseResultHandler(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		int success = ((BaseBean)msg.obj).success;
		WaitWorkActivity.onResumeUpdated(activity);
	}
}
