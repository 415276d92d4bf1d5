/*
 * Takes a MessageMedel on this handler's thread and dismisses the loading dialog for its context.
 * It then passes the payload on to the handler the original caller supplied.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.controller.BaseController;
import com.zenroro.xiaomei.util.LoadingViewManager;
import com.zenroro.xiaomei.util.MessageMedel;

public final class ForwardMessageHandler extends Handler
{

    final BaseController controller; // 外部类

    public ForwardMessageHandler(BaseController parentConroller)
    {
        this.controller = parentConroller;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // msg.obj must be a MessageMedel that carries the context, the payload o and the target
        // handler.
        MessageMedel messageMedel = (MessageMedel) msg.obj;

        // 取消风火轮
        LoadingViewManager.dimissProgressDialog(messageMedel.context);

        // 将结果转发给调用方的Handler
        Message forwardMsg = Message.obtain();
        // A new Message is built because msg is recycled once handleMessage returns; only obj is
        // copied, so what and the arg fields are not forwarded.
        forwardMsg.obj = messageMedel.o;
        messageMedel.handler.sendMessage(forwardMsg);
    }
}
