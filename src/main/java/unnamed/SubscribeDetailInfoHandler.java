/*
 * Receives the interview info response, stores it on the activity, and updates the detail text and
 * the action button from it. On success the button's style depends on is_click. Otherwise the
 * response's error text is shown as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.UserInterviewInfoResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class SubscribeDetailInfoHandler extends Handler {
    final SubscribeDetailActivity activity;

    public SubscribeDetailInfoHandler(SubscribeDetailActivity subscribedetailactivity)
    {
        activity = subscribedetailactivity;
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // The response is stored before any check, so the activity keeps even a failed one. The
        // reward and status click listeners later read is_click and status from it.
        SubscribeDetailActivity.setInterviewInfo(activity, (UserInterviewInfoResp)message.obj);
        if(SubscribeDetailActivity.getInterviewInfo(activity).success == 1)
        {
            SubscribeDetailActivity.getDetailView(activity).setText(SubscribeDetailActivity.getInterviewInfo(activity).list.button_title);
            SubscribeDetailActivity.getActionButton(activity).setText(SubscribeDetailActivity.getInterviewInfo(activity).list.button_title);
            // An is_click of "1" gives the default style; any other value gives the inverse style.
            if(SubscribeDetailActivity.getInterviewInfo(activity).list.is_click.equals("1"))
                SubscribeDetailActivity.getActionButton(activity).setBootstrapType("default");
            else
                SubscribeDetailActivity.getActionButton(activity).setBootstrapType("inverse");
        } else
        {
            MentionUtil.showToast(activity, SubscribeDetailActivity.getInterviewInfo(activity).error);
        }
    }
}
