/*
 * Handles a BaseBean response for TaskActivity and reacts only to failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.TaskActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class TaskMessageHandler extends Handler {
    final TaskActivity activity;


    public TaskMessageHandler(TaskActivity taskactivity)
    {
        activity = taskactivity;
    }

    public final void handleMessage(Message message)
    {
        BaseBean basebean = (BaseBean)message.obj;
        // Any success value other than 1 shows the server's error text as a toast; a success value
        // of 1 does nothing visible.
        if(basebean.success != 1)
            MentionUtil.showToast(activity, basebean.error);
    }
}
