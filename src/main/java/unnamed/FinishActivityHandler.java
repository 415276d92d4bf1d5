/*
 * Finishes an Activity on this handler's thread when it receives a message whose obj is that
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.controller.BaseController;

public final class FinishActivityHandler extends Handler
{

    final BaseController controller; // 外部类

    public FinishActivityHandler(BaseController parentConroller)
    {
        this.controller = parentConroller;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // The sender must put an Activity in msg.obj; any other type fails this cast.
        Activity activity = (Activity) msg.obj;

        // 关闭当前Activity
        activity.finish();
    }
}
