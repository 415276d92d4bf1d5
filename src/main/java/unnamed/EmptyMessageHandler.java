/*
 * Handler bound to the activity whose message handling only defers to the base Handler, so
 * messages sent to it change nothing on the form.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class EmptyMessageHandler extends Handler {
    final InputPersonalInfoActivity activity;

    public EmptyMessageHandler(InputPersonalInfoActivity activity) {
       this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
