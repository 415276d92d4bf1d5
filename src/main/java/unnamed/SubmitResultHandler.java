/*
 * Handles the submit response: when the BaseBean in the message reports success 1, it opens the
 * resume preview, and the activity is finished in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.bean.BaseBean;

public final class SubmitResultHandler extends Handler {
	final InputPersonalInfoFromHomeActivity activity;

	public SubmitResultHandler(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// msg.obj must be a BaseBean; any other object throws on the cast.
		if (((BaseBean)msg.obj).success == 1)
			activity.openActivity(PreviewResumeActivity.class);
		activity.finish();
	}
}
