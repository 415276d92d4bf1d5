/*
 * Handles the reply to the education list request and stores the response on the list activity. If
 * success equals 1, it shows the list and refreshes it; otherwise it shows the empty layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.EducationListActivity;
import com.zenroro.xiaomei.bean.EducationListResp;

public final class EducationListHandler extends Handler
{

    public EducationListHandler(EducationListActivity educationlistactivity)
    {
        super();
        activity = educationlistactivity;
    }

    public void handleMessage(Message message)
    {
        // The response is stored before the success check, so even a failed reply replaces the
        // previous one. message.obj must be an EducationListResp.
        EducationListActivity.setResp(activity, (EducationListResp)message.obj);
        // On success the list is shown and the empty layout hidden; on failure it is the reverse.
        if(EducationListActivity.getResp(activity).success == 1)
        {
            EducationListActivity.getListView(activity).setVisibility(View.VISIBLE);
            EducationListActivity.getListLayout(activity).setVisibility(View.VISIBLE);
            EducationListActivity.getEmptyLayout(activity).setVisibility(View.GONE);
            EducationListActivity.refreshList(activity);
            return;
        } else
        {
            EducationListActivity.getListView(activity).setVisibility(View.GONE);
            EducationListActivity.getListLayout(activity).setVisibility(View.GONE);
            EducationListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            return;
        }
    }

    final EducationListActivity activity;
}
