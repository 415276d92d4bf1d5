/*
 * Handles a failed request on this handler's thread. It dismisses the loading dialog for the
 * MessageMedel's context and shows a toast asking the user to retry later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.controller.BaseController;
import com.zenroro.xiaomei.util.LoadingViewManager;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.MessageMedel;

/**
 * 网络异常Handler
 *
 *
 */
public final class NetworkErrorHandler extends Handler
{

    final BaseController controller; // 外部类

    public NetworkErrorHandler(BaseController parentConroller)
    {
        this.controller = parentConroller;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // msg.obj must be a MessageMedel; only its context is used here.
        MessageMedel messageMedel = (MessageMedel) msg.obj;

        // 取消风火轮
        LoadingViewManager.dimissProgressDialog(messageMedel.context);

        // 提示网络异常
        MentionUtil.showToast(messageMedel.context, "网络异常,请稍后重试");
    }
}
