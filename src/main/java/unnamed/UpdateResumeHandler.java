package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Receives the updateResume reply that saveResume asks for; nothing more is done with it.
 */
public final class UpdateResumeHandler extends Handler {
	final InputPersonalInfoFromOtherActivity activity;

	public UpdateResumeHandler(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
