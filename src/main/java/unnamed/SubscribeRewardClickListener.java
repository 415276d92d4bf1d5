/*
 * Sends one of two requests on click, depending on the stored interview info. Nothing happens
 * unless is_click is "1". In that case, status "2" posts a change to status "7" for the current
 * interview, answered by the gift handler. Status "7" with is_new "1" posts a rewards request for
 * the stored rewards_type, answered by the job reward handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

public final class SubscribeRewardClickListener implements View.OnClickListener {
    final SubscribeDetailActivity activity;

    public SubscribeRewardClickListener(SubscribeDetailActivity subscribedetailactivity)
    {
        activity = subscribedetailactivity;
    }

    public final void onClick(View view)
    {
        // Any other status, or an is_new that is empty or not "1", leaves the click without
        // effect.
        if(SubscribeDetailActivity.getInterviewInfo(activity).list.is_click.equals("1"))
            if(SubscribeDetailActivity.getInterviewInfo(activity).list.status.equals("2"))
            {
                // Entries go into the activity's shared map rather than a new one, so any keys
                // already in it are sent as well.
                activity.map.put("status", "7");
                activity.map.put("interview_id", SubscribeDetailActivity.getInterviewId(activity));
                CommonController.getInstance().post("http://api.app.example/User/setInterviewStatus", activity.map, activity,
                        SubscribeDetailActivity.getGiftHandler(activity), BaseBean.class);
            } else
            if(SubscribeDetailActivity.getInterviewInfo(activity).list.status.equals("7") && !TextUtils.isEmpty(SubscribeDetailActivity.getInterviewInfo(activity).list.is_new) && SubscribeDetailActivity.getInterviewInfo(activity).list.is_new.equals("1"))
            {
                // Only type is added here; the rest of the request is whatever the shared map
                // already holds.
                activity.map.put("type", SubscribeDetailActivity.getInterviewInfo(activity).list.rewards_type);
                CommonController.getInstance().post("http://api.app.example/User/getJobRewards", activity.map, activity, SubscribeDetailActivity.getJobRewardHandler(activity), BaseBean.class);
            }
    }
}
