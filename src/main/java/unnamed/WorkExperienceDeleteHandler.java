/*
 * Handles the delete reply. When success is 1 it toasts, removes the entry at the position saved
 * by the confirm listener from the response list and refreshes the adapter. If the list is then
 * empty, it hides the list view and shows the empty layout; on failure it shows a failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.WorkExperienceListActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class WorkExperienceDeleteHandler extends Handler
{

    public WorkExperienceDeleteHandler(WorkExperienceListActivity workexperiencelistactivity)
    {
        activity = workexperiencelistactivity;
    }

	@Override
	public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        if(((BaseBean)message.obj).success == 1)
        {
            MentionUtil.showToast(activity, "\u5220\u9664\u6210\u529F");
            WorkExperienceListActivity.getResp(activity).list.remove(WorkExperienceListActivity.getPosition(activity));
            WorkExperienceListActivity.getAdapter(activity).notifyDataSetChanged();
            // Example: deleting the only entry leaves size 0, so the empty layout replaces the
            // list.
            if(WorkExperienceListActivity.getResp(activity).list.size() <= 0)
            {
                WorkExperienceListActivity.getListView(activity).setVisibility(View.GONE);
                WorkExperienceListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            }
        } else
        {
            MentionUtil.showToast(activity, "\u5220\u9664\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
        }
    }

    final WorkExperienceListActivity activity;
}
