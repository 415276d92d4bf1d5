/*
 * Handler bound to the input activity; each message goes to the base Handler's handleMessage, and
 * its payload object is then read into a local.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class ActivityMessageHandler extends Handler{
	final InputPersonalInfoFromHomeActivity activity;
	
	public ActivityMessageHandler(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Object obj = msg.obj;
	}
}
