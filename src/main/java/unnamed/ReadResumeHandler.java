package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Uses the no-argument Handler constructor, so it is made on the activity's main thread.
 */
public final class ReadResumeHandler extends Handler {
	final InputPersonalInfoFromOtherActivity activity;

	public ReadResumeHandler(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
