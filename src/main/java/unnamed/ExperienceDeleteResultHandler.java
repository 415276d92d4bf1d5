/*
 * Receives the server reply to a delete request. On success it removes the entry at the stored
 * delete position from the loaded response list and refreshes the adapter. If the list is then
 * empty, it hides the list and content views and shows the empty layout. On failure it only shows
 * a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.ExperienceListActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ExperienceDeleteResultHandler extends Handler {
    final ExperienceListActivity activity;

    public ExperienceDeleteResultHandler(ExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean response = (BaseBean) msg.obj;
        if (response.success == 1) {
            MentionUtil.showToast(activity, "删除成功");
            // Removal by index relies on the position the delete confirm listener stored before
            // posting the request.
            ExperienceListActivity.getResponse(activity).list.remove(ExperienceListActivity.getDeletePosition(activity));
            ExperienceListActivity.getAdapter(activity).notifyDataSetChanged();
            if (ExperienceListActivity.getResponse(activity).list.size() <= 0) {
                ExperienceListActivity.getListView(activity).setVisibility(View.GONE);
                ExperienceListActivity.getContentLayout(activity).setVisibility(View.GONE);
                ExperienceListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            }
        } else {
            MentionUtil.showToast(activity, "删除失败，请稍后重试");
        }
    }
}
