/*
 * Handles the server reply to an education delete request on the list screen. On success it
 * removes the row at the position saved before the request and refreshes the adapter. If no rows
 * are left, it switches to the empty layout. On failure it only shows a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.EducationListActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class EducationDeleteHandler extends Handler
{

    public EducationDeleteHandler(EducationListActivity educationlistactivity)
    {
        super();
        activity = educationlistactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if(((BaseBean)message.obj).success == 1)
        {
            MentionUtil.showToast(activity, "\u5220\u9664\u6210\u529F");
            // remove(int) removes by index, so the saved position must still point at the same
            // row. For example, with rows A, B, C and saved position 1, B is removed.
            EducationListActivity.getResp(activity).list.remove(EducationListActivity.getPendingPosition(activity));
            EducationListActivity.getEducationAdapter(activity).notifyDataSetChanged();
            if(EducationListActivity.getResp(activity).list.size() <= 0)
            {
                EducationListActivity.getListView(activity).setVisibility(View.GONE);
                EducationListActivity.getListLayout(activity).setVisibility(View.GONE);
                EducationListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            }
        } else
        {
            MentionUtil.showToast(activity, "\u5220\u9664\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
        }
    }

    final EducationListActivity activity;
}
