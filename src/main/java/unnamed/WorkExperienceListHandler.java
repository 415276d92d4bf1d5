/*
 * Receives the loaded work experience response and stores message.obj on the activity as the
 * response. It then refreshes the list when success is 1, or toasts the response's error
 * otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.WorkExperienceListActivity;
import com.zenroro.xiaomei.bean.WorkExperienceListResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class WorkExperienceListHandler extends Handler
{

    public WorkExperienceListHandler(WorkExperienceListActivity workexperiencelistactivity)
    {
        activity = workexperiencelistactivity;
    }

	@Override
	public final void handleMessage(Message message)
    {
        // Stored even on failure, so the previous response is replaced either way.
        WorkExperienceListActivity.setResp(activity, (WorkExperienceListResp)message.obj);
        if(WorkExperienceListActivity.getResp(activity).success == 1)
            WorkExperienceListActivity.refreshList(activity);
        else
            MentionUtil.showToast(activity, WorkExperienceListActivity.getResp(activity).error);
    }

    final WorkExperienceListActivity activity;
}
